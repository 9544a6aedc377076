package com.zalrivik.transhookup.transd.video;

/**
 * The colour filter applied to a video being edited; the app offers only plain video.
 */
public enum MagicFilterType {
    NONE
}
