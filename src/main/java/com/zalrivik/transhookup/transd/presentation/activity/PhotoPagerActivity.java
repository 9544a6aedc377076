/*
 * Shows a full-screen, swipeable gallery of the images passed in the launching intent, opened at a
 * given index. onCreate reads the extras and finishes straight away when the list is empty;
 * otherwise it binds views and builds a PagerAdapter that inflates one PhotoView page per entry
 * and loads it with Glide. Entries containing "/" are treated as local file paths, and other
 * entries are resolved to URLs from the image type and owner id. Tapping a photo or the back
 * button closes the screen with a fade.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.view.CircleIndicator;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.FileTool;

import java.util.ArrayList;

public class PhotoPagerActivity extends BaseActivity {

    private Unbinder unbinder;
    private PagerAdapter adapter;
    /**
     * Page shown first; it defaults to 0 when the intent has no index.
     */
    private int startIndex = 0;
    private int imageType;
    private String ownerId;

    @BindView(R.id.photo_pager)
    ViewPager viewPager;
    @BindView(R.id.pager_indicator)
    CircleIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // imageList is the field declared at the bottom of the class.
            imageList = intent.getStringArrayListExtra("images");
            startIndex = intent.getIntExtra("index", 0);
            ownerId = intent.getStringExtra("uid");
            imageType = intent.getIntExtra("type", MediaUtils.AVATAR);
        }
        if (Common.empty(imageList)) {
            // super.onCreate still runs on this early-exit path, because Android requires every
            // onCreate to call through to it, even when finishing.
            finishAndBack();
            super.onCreate(savedInstanceState);
            return;
        }
        // The black background is set before super.onCreate, and only on the path that actually
        // shows images.
        envColor = Color.BLACK;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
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
        initPager();
        // Keeps every other page alive, so images are not reloaded while swiping. With a single
        // image the limit is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(imageList.size() - 1);
        viewPager.setAdapter(adapter);
        // The dot indicator is attached only when there is more than one page.
        if (imageList.size() > 1) {
            indicator.setViewPager(viewPager);
        }
        // Called after the adapter is set so that the page count is known; ViewPager clamps an
        // out-of-range index to the last page.
        viewPager.setCurrentItem(startIndex);
    }

    private void initPager() {
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                String imagePath = imageList.get(position);
                // Inflated without a parent and added to the container by hand below.
                View root = LayoutInflater.from(PhotoPagerActivity.this).inflate(R.layout.layout_photo_view, null);
                // A null entry returns a page view that is never added to the container, so that
                // page stays blank.
                if (imagePath != null) {
                    PhotoView photoView = root.findViewById(R.id.photo_view_image);
                    photoView.setTag(imagePath);
                    String imageUrl;
                    // Example: an entry "dir/a.jpg" goes through FileTool, while a bare id such as
                    // "a1" is turned into a media URL.
                    if (imagePath.contains("/")) {
                        imageUrl = FileTool.getFilePath(imagePath);
                    } else {
                        // Feedback images use their own URL builder, which takes no owner id.
                        imageUrl = imageType == MediaUtils.FEEDBACK ? MediaUtils.getFeedbackImageUrl(imagePath) : MediaUtils.getMediaUrl(imagePath, imageType, ownerId);
                    }
                    Glide.with(PhotoPagerActivity.this).load(imageUrl)
                            .fitCenter()
                            .into(photoView);
                    container.addView(root);
                    photoView.setOnPhotoTapListener((view, x, y) -> onBackPressed());
                }
                return root;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes any notifyDataSetChanged rebuild every page instead of
                // keeping existing ones.
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page root view itself, so an identity check is
                // enough.
                return view == object;
            }
        };
    }

    private ArrayList<String> imageList;
}
