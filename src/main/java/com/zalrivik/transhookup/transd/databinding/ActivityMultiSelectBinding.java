/*
 * Gives typed access to the four child views of the activity_multi_select layout, which has a
 * RelativeLayout root. inflate produces the view tree and passes it to bind. bind checks each
 * required id in turn and builds the private instance only when all four are found. Fields are
 * therefore never null on an existing binding.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.GridLabelLayout;

public final class ActivityMultiSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView multiSelectBack;

  /**
   * Bound as the app's GridLabelLayout. A different view class under multi_select_grid makes the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final GridLabelLayout multiSelectGrid;

  @NonNull
  public final TextView multiSelectTitle;

  @NonNull
  public final TextView saveBtn;

  private ActivityMultiSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView multiSelectBack, @NonNull GridLabelLayout multiSelectGrid,
      @NonNull TextView multiSelectTitle, @NonNull TextView saveBtn) {
    this.rootView = rootView;
    this.multiSelectBack = multiSelectBack;
    this.multiSelectGrid = multiSelectGrid;
    this.multiSelectTitle = multiSelectTitle;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the layout root is returned. Attaching follows only if requested.
    View root = inflater.inflate(R.layout.activity_multi_select, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // A null lookup exits this block with id holding the id that failed. The checks go from
    // multi_select_back to save_btn, and the first absent view in that order is the one reported.
    missingId: {
      id = R.id.multi_select_back;
      ImageView multiSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectBack == null) {
        break missingId;
      }

      id = R.id.multi_select_grid;
      GridLabelLayout multiSelectGrid = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectGrid == null) {
        break missingId;
      }

      id = R.id.multi_select_title;
      TextView multiSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectTitle == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast is checked only after all four lookups have
      // succeeded.
      return new ActivityMultiSelectBinding((RelativeLayout) rootView, multiSelectBack,
          multiSelectGrid, multiSelectTitle, saveBtn);
    }
    // Converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
