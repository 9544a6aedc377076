/*
 * Gives typed access to the popmenu_gender_selector layout: a RelativeLayout root, a save
 * TextView, a GridView and a title TextView. The two inflate overloads inflate that layout and
 * pass its root to bind. Code holding an existing root can call bind itself. bind checks the
 * children in a fixed order and either returns an instance whose fields are all non-null or
 * throws, naming the first absent ID.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class PopmenuGenderSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSave;

  /**
   * Typed as GridView. The lookup in bind assigns the view found under R.id.list_view to this
   * type, so a view of another class under that ID fails with a ClassCastException at the
   * assignment.
   */
  @NonNull
  public final GridView listView;

  @NonNull
  public final TextView titleView;

  private PopmenuGenderSelectorBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSave,
      @NonNull GridView listView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.listView = listView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuGenderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuGenderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs. The
    // parent only supplies layout params. If attachToParent is true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.popmenu_gender_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuGenderSelectorBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this block with id set to the ID just tried. If btn_save and
    // list_view exist but title_view does not, the message names title_view. Later IDs are never
    // looked up once one is missing.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.list_view;
      GridView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed. The root must be a RelativeLayout for the
      // cast to succeed.
      return new PopmenuGenderSelectorBinding((RelativeLayout) rootView, btnSave, listView,
          titleView);
    }
    // Turns the integer ID into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
