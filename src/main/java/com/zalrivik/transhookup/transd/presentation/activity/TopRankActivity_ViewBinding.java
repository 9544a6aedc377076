/*
 * Connects TopRankActivity's annotated fields to views in its layout and wires the info and back
 * buttons to onInfo and onBack. The one-argument constructor searches from the window's decor
 * view, so the content view must already be set. unbind reverses each step: it nulls the target's
 * fields and detaches both click listeners. A second call throws, because the target reference is
 * cleared first.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class TopRankActivity_ViewBinding implements Unbinder {
    private TopRankActivity target;

    /**
     * Clicked views, kept only so that unbind can remove their listeners.
     */
    private View view7f0a04df;
    private View view7f0a04de;

    public TopRankActivity_ViewBinding(TopRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopRankActivity_ViewBinding(final TopRankActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field or method in ButterKnife's error when the view is
        // missing or of the wrong type.
        target.topOneAvatarView = Utils.findRequiredViewAsType(source, R.id.rank_1_avatar, "field 'topOneAvatarView'", ImageView.class);
        target.topOneNickView = Utils.findRequiredViewAsType(source, R.id.rank_1_nick, "field 'topOneNickView'", TextView.class);
        target.topOneCountView = Utils.findRequiredViewAsType(source, R.id.rank_1_count, "field 'topOneCountView'", TextView.class);
        target.topTwoAvatarView = Utils.findRequiredViewAsType(source, R.id.rank_2_avatar, "field 'topTwoAvatarView'", ImageView.class);
        target.topTwoNickView = Utils.findRequiredViewAsType(source, R.id.rank_2_nick, "field 'topTwoNickView'", TextView.class);
        target.topTwoCountView = Utils.findRequiredViewAsType(source, R.id.rank_2_count, "field 'topTwoCountView'", TextView.class);
        target.topThreeAvatarView = Utils.findRequiredViewAsType(source, R.id.rank_3_avatar, "field 'topThreeAvatarView'", ImageView.class);
        target.topThreeNickView = Utils.findRequiredViewAsType(source, R.id.rank_3_nick, "field 'topThreeNickView'", TextView.class);
        target.topThreeCountView = Utils.findRequiredViewAsType(source, R.id.rank_3_count, "field 'topThreeCountView'", TextView.class);
        target.rankListView = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'rankListView'", ListView.class);
        target.topTipView = Utils.findRequiredView(source, R.id.ranking_top_tip, "field 'topTipView'");
        view = Utils.findRequiredView(source, R.id.ranking_info, "method 'onInfo'");
        view7f0a04df = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap
        // triggers onInfo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ranking_back, "method 'onBack'");
        view7f0a04de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        TopRankActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topOneAvatarView = null;
        target.topOneNickView = null;
        target.topOneCountView = null;
        target.topTwoAvatarView = null;
        target.topTwoNickView = null;
        target.topTwoCountView = null;
        target.topThreeAvatarView = null;
        target.topThreeNickView = null;
        target.topThreeCountView = null;
        target.rankListView = null;
        target.topTipView = null;

        // Removing the listeners stops the buttons from reaching the released activity.
        view7f0a04df.setOnClickListener(null);
        view7f0a04df = null;
        view7f0a04de.setOnClickListener(null);
        view7f0a04de = null;
    }
}
