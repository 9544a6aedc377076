/*
 * Shows one image, chosen in layout XML, that plays rose_up as soon as the view is constructed and
 * can later be faded out with fade_out_gift. The image resource is read once in the constructor,
 * before initView inflates loading_float and applies it.
 */
package com.zalrivik.transhookup.transd.presentation.view.anim;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalrivik.transhookup.transd.R;

public class FloatAnimationView extends RelativeLayout {

    private Context mContext;
    private int imageRes;
    private ImageView giftImageView;

    public FloatAnimationView(Context context) {
        this(context, null);
    }

    public FloatAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FloatAnimationView);
        if (attributes != null) {
            // Index 0 is the first attribute of the FloatAnimationView styleable; when it is
            // absent, the empty_image_c5 drawable is shown.
            imageRes = attributes.getResourceId(0, R.drawable.empty_image_c5);
            attributes.recycle();
        }
        initView();
    }

    private void initView() {
         LayoutInflater.from(mContext).inflate(R.layout.loading_float, this, true);

        giftImageView = findViewById(R.id.loading_float_img);
        giftImageView.setImageResource(imageRes);
        Animation imageAn = AnimationUtils.loadAnimation(mContext, R.anim.rose_up);
        giftImageView.startAnimation(imageAn);
    }

    /**
     * The listener gets the fade's start, repeat and end callbacks.
     */
    public void dismissAnim(Animation.AnimationListener listener){
        Animation imageAn = AnimationUtils.loadAnimation(mContext, R.anim.fade_out_gift);
        imageAn.setAnimationListener(listener);
        giftImageView.startAnimation(imageAn);
    }
}
