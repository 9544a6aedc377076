/*
 * Connects the visitor_list_back view to VisitorListActivity.onBack and removes that link on
 * unbind. The one-argument constructor searches the activity's window decor view, and unbind may
 * run only once.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class VisitorListActivity_ViewBinding implements Unbinder {
    private VisitorListActivity target;

    /**
     * Kept so that unbind can detach the listener.
     */
    private View view7f0a06ae;

    public VisitorListActivity_ViewBinding(VisitorListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VisitorListActivity_ViewBinding(final VisitorListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, with a message that names the bound method.
        view = Utils.findRequiredView(source, R.id.visitor_list_back, "method 'onBack'");
        view7f0a06ae = view;
        // DebouncingOnClickListener drops repeat taps that arrive too quickly, so a double tap
        // doesn't run onBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a06ae.setOnClickListener(null);
        view7f0a06ae = null;
    }
}
