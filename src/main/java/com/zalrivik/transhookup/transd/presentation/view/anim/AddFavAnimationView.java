/*
 * Loading indicator that inflates loading_add_fav into itself and starts its two animations from
 * the constructor: progressbar on the light image and rose_up on the heart image. The motion
 * therefore begins as soon as the view is created, with no separate start call.
 */
package com.zalrivik.transhookup.transd.presentation.view.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalrivik.transhookup.transd.R;

public class AddFavAnimationView extends RelativeLayout {


    public AddFavAnimationView(Context context) {
        this(context, null);
    }

    public AddFavAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is attached to this view, so both image ids are looked up among its own
        // children.
        LayoutInflater.from(context).inflate(R.layout.loading_add_fav, this, true);

        ImageView light = findViewById(R.id.loading_light_img);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.progressbar);
        light.startAnimation(animation);

        ImageView heart = findViewById(R.id.loading_heart_img);
        Animation heartAnimation = AnimationUtils.loadAnimation(context, R.anim.rose_up);
        heart.startAnimation(heartAnimation);
    }
}
