/*
 * Shows one zoomable image full-screen, either from a URL in the intent or from a URL built out of
 * a photo id, image type and owner id. The intent is read before super.onCreate, and initView
 * picks the URL and starts the Glide load after the views are bound. Tapping the image or the back
 * button closes the screen with a fade, and the "nocache" extra makes the load bypass Glide's
 * caches.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.tool.Common;

public class PhotoViewActivity extends BaseActivity {

    private int imageType;
    private String ownerId;
    private String imageId;
    private String imageUrl;
    private boolean noCache = false;

    private Unbinder unbinder;

    @BindView(R.id.photo_view_photo)
    PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent != null) {
            imageUrl = intent.getStringExtra("imageUrl");
            ownerId = intent.getStringExtra("uid");
            imageType = intent.getIntExtra("type", MediaUtils.AVATAR);
            imageId = intent.getStringExtra("photo");
            noCache = intent.getBooleanExtra("nocache", false);
        }

        // Set before super.onCreate; the navigation bar is also made black once the window exists.
        envColor = Color.BLACK;
        super.onCreate(savedInstanceState);

        getWindow().setNavigationBarColor(Color.BLACK);
        setContentView(R.layout.activity_photo_view);

        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.photo_view_photo)
    void onImageClick(View view) {
        onBackPressed();
    }

    @OnClick(R.id.back_btn)
    void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    private void initView() {
        // A URL given in the intent takes priority; only when it is empty is the URL derived from
        // imageId, through the feedback builder for feedback images and otherwise from type and
        // owner id.
        if (Common.empty(imageUrl)) {
            imageUrl = imageType == MediaUtils.FEEDBACK ? MediaUtils.getFeedbackImageUrl(imageId) : MediaUtils.getMediaUrl(imageId, imageType, ownerId);
        }
        RequestBuilder builder = Glide.with(this).load(imageUrl);
        // With nocache, Glide skips both its memory and disk caches, so the image is fetched again
        // each time this screen opens.
        if (noCache) {
            builder = (RequestBuilder) builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        ((RequestBuilder) builder.fitCenter())
                .into(photoView);
    }
}
