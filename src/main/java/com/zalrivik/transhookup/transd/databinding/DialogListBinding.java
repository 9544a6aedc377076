/*
 * Binds the dialog_list layout, whose LinearLayout root contains a required ShowAllListView. Only
 * the list is looked up. The root is exposed twice, privately through getRoot and publicly as
 * outmostContainer.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.ShowAllListView;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShowAllListView list;

  @NonNull
  public final LinearLayout outmostContainer;

  private DialogListBinding(@NonNull LinearLayout rootView, @NonNull ShowAllListView list,
      @NonNull LinearLayout outmostContainer) {
    this.rootView = rootView;
    this.list = list;
    this.outmostContainer = outmostContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only, since attach is false. The addView below attaches on
    // request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only be R.id.list when the block is left early, so the error
    // always names that view.
    missingId: {
      id = R.id.list;
      ShowAllListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // outmostContainer is the root view itself, not a child, so no lookup can fail here; it and
      // rootView are the same object.
      LinearLayout outmostContainer = (LinearLayout) rootView;

      return new DialogListBinding((LinearLayout) rootView, list, outmostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
