/*
 * Gives typed access to the views of the activity_moment_comment layout, whose top view is the
 * app's EmojiKeyboard. The inflate methods inflate the layout and pass the root to bind. bind
 * first casts the root, then requires six child views, and builds the private instance only when
 * all six are present. The root is stored twice, as rootView and as commentKeyboard, so both
 * fields refer to the same object. No state is shared between instances.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.EmojiKeyboard;
import com.zalrivik.transhookup.transd.presentation.view.MomentView;

public final class ActivityMomentCommentBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. It is the same object as commentKeyboard.
   */
  @NonNull
  private final EmojiKeyboard rootView;

  @NonNull
  public final EmojiKeyboard commentKeyboard;

  /**
   * This type comes from the SmartRefreshLayout library. The layout must declare that class or a
   * subclass under comment_layout.
   */
  @NonNull
  public final SmartRefreshLayout commentLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ImageView momentCommentBack;

  @NonNull
  public final ImageView momentCommentMore;

  @NonNull
  public final MomentView momentData;

  @NonNull
  public final RecyclerView momentLikers;

  @NonNull
  public final TextView momentTitle;

  private ActivityMomentCommentBinding(@NonNull EmojiKeyboard rootView,
      @NonNull EmojiKeyboard commentKeyboard, @NonNull SmartRefreshLayout commentLayout,
      @NonNull RecyclerView commentList, @NonNull ImageView momentCommentBack,
      @NonNull ImageView momentCommentMore, @NonNull MomentView momentData,
      @NonNull RecyclerView momentLikers, @NonNull TextView momentTitle) {
    this.rootView = rootView;
    this.commentKeyboard = commentKeyboard;
    this.commentLayout = commentLayout;
    this.commentList = commentList;
    this.momentCommentBack = momentCommentBack;
    this.momentCommentMore = momentCommentMore;
    this.momentData = momentData;
    this.momentLikers = momentLikers;
    this.momentTitle = momentTitle;
  }

  @Override
  @NonNull
  public EmojiKeyboard getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout root. Attaching is handled
    // next, on request.
    View root = inflater.inflate(R.layout.activity_moment_comment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. Otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentCommentBinding bind(@NonNull View rootView) {
    // The root view itself is the keyboard; the remaining views are required children.
    EmojiKeyboard commentKeyboard = (EmojiKeyboard) rootView;
    int id;
    // A null lookup breaks out of this block with id holding the id that failed. The order runs
    // from comment_layout through to moment_title, and it decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.comment_layout;
      SmartRefreshLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.moment_comment_back;
      ImageView momentCommentBack = ViewBindings.findChildViewById(rootView, id);
      if (momentCommentBack == null) {
        break missingId;
      }

      id = R.id.moment_comment_more;
      ImageView momentCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (momentCommentMore == null) {
        break missingId;
      }

      id = R.id.moment_data;
      MomentView momentData = ViewBindings.findChildViewById(rootView, id);
      if (momentData == null) {
        break missingId;
      }

      id = R.id.moment_likers;
      RecyclerView momentLikers = ViewBindings.findChildViewById(rootView, id);
      if (momentLikers == null) {
        break missingId;
      }

      id = R.id.moment_title;
      TextView momentTitle = ViewBindings.findChildViewById(rootView, id);
      if (momentTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as commentKeyboard. Changing one field's view
      // changes what the other sees, because they are one object.
      return new ActivityMomentCommentBinding((EmojiKeyboard) rootView, commentKeyboard,
          commentLayout, commentList, momentCommentBack, momentCommentMore, momentData, momentLikers,
          momentTitle);
    }
    // This line runs only after a break. The numeric id becomes its resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
