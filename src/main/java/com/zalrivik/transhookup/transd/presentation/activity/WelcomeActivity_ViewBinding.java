/*
 * Binds WelcomeActivity's two views and three click handlers. The agreement icon is both a field
 * and the onAgreementClick target, the tip text is only a field, and the join and login buttons
 * only call onJoinUs and onLogin. Each clickable view is kept in a field so that unbind can clear
 * its listener. unbind nulls the activity's fields and listeners, and it throws if run a second
 * time.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    private View view7f0a06b3;
    private View view7f0a06b6;
    private View view7f0a06b7;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // Views are looked up from the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.welcome_agreement_icon, "field 'agreementIcon' and method 'onAgreementClick'");
        // castView checks that the found view is an ImageView and fails with a message naming
        // agreementIcon if it isn't.
        target.agreementIcon = Utils.castView(view, R.id.welcome_agreement_icon, "field 'agreementIcon'", ImageView.class);
        view7f0a06b3 = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap doesn't flip
        // the agreement twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, passed on as onAgreementClick's argument.
                target.onAgreementClick(p0);
            }
        });
        // Looked up and typed in one step. It has no listener, so there is no view field to clear
        // for it.
        target.agreementTextView = Utils.findRequiredViewAsType(source, R.id.welcome_agreement_tip, "field 'agreementTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.welcome_join_button, "method 'onJoinUs'");
        view7f0a06b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJoinUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.welcome_login, "method 'onLogin'");
        view7f0a06b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is nulled, so the activity's fields can still be
        // cleared below.
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agreementIcon = null;
        target.agreementTextView = null;

        view7f0a06b3.setOnClickListener(null);
        view7f0a06b3 = null;
        view7f0a06b6.setOnClickListener(null);
        view7f0a06b6 = null;
        view7f0a06b7.setOnClickListener(null);
        view7f0a06b7 = null;
    }
}
