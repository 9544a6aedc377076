/*
 * Custom RelativeLayout that, when built from XML, reads the string at index 0 of the
 * FloatAnimationView styleable into pagFileName; initView adds no child views.
 */
package com.zalrivik.transhookup.transd.presentation.view.anim;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zalrivik.transhookup.transd.R;

public class PAGAnimationView extends RelativeLayout {

    private String pagFileName;

    public PAGAnimationView(Context context) {
        this(context, null);
    }

    public PAGAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FloatAnimationView);
        if (attributes != null) {
            // getString returns null when the attribute is absent, so pagFileName may stay null.
            pagFileName = attributes.getString(0);
            attributes.recycle();
        }
        initView();
    }

    private void initView() {
    }

}
