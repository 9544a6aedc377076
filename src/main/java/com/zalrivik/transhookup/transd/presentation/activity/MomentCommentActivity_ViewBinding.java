/*
 * Connects MomentCommentActivity's annotated fields and click handlers to views in the window. The
 * one-argument constructor uses the decor view as the root, looks up each required view by id and
 * attaches debounced listeners that call onBack and onMoreClick. unbind drops the target, nulls
 * the bound fields and detaches both listeners; a second call throws IllegalStateException.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.EmojiKeyboard;
import com.zalrivik.transhookup.transd.presentation.view.MomentView;

public class MomentCommentActivity_ViewBinding implements Unbinder {
    private MomentCommentActivity target;

    /**
     * Kept so unbind can remove the click listeners attached below.
     */
    private View view7f0a0370;
    private View view7f0a0373;

    public MomentCommentActivity_ViewBinding(MomentCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MomentCommentActivity_ViewBinding(final MomentCommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is not found or the view has another type,
        // naming the field in the message.
        target.momentView = Utils.findRequiredViewAsType(source, R.id.moment_data, "field 'momentView'", MomentView.class);
        target.likerListView = Utils.findRequiredViewAsType(source, R.id.moment_likers, "field 'likerListView'", RecyclerView.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", SmartRefreshLayout.class);
        target.commentListView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentListView'", RecyclerView.class);
        target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.comment_keyboard, "field 'mKeyboard'", EmojiKeyboard.class);
        view = Utils.findRequiredView(source, R.id.moment_comment_back, "method 'onBack'");
        view7f0a0370 = view;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.moment_comment_more, "method 'onMoreClick'");
        view7f0a0373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        MomentCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails the check above.
        this.target = null;

        target.momentView = null;
        target.likerListView = null;
        target.commentLayout = null;
        target.commentListView = null;
        target.mKeyboard = null;

        view7f0a0370.setOnClickListener(null);
        view7f0a0370 = null;
        view7f0a0373.setOnClickListener(null);
        view7f0a0373 = null;
    }
}
