package com.zalrivik.transhookup.transd.presentation.image;

/**
 * The two ways a host lets the user choose an image: from the gallery or with the camera.
 */
public interface ImageSelectCallback {
    /**
     * Pick from gallery
     *
     */
    void pickFromGallery();

    /**
     * Take photo
     *
     */
    void takePhoto();
}
