/*
 * Binds UserMomentListActivity's title view and routes taps on the back view to onBack through a
 * debouncing listener. unbind nulls the title field, removes the back listener, and throws if the
 * bindings were already cleared.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class UserMomentListActivity_ViewBinding implements Unbinder {
    private UserMomentListActivity target;

    /**
     * Kept only so that unbind can remove the back listener.
     */
    private View view7f0a0666;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public UserMomentListActivity_ViewBinding(UserMomentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserMomentListActivity_ViewBinding(final UserMomentListActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.user_moment_title, "field 'titleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_moment_back, "method 'onBack'");
        view7f0a0666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        UserMomentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;

        view7f0a0666.setOnClickListener(null);
        view7f0a0666 = null;
    }
}
