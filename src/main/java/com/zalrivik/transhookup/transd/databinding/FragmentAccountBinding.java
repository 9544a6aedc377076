/*
 * Binds the fragment_account layout, a RelativeLayout root with seven child views, to typed final
 * fields. inflate builds the tree from the layout and passes its root to bind. bind checks the ids
 * one by one and builds the object only once all seven are found, so a caller never receives one
 * with a missing view.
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

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final RelativeLayout settingChangePwdFr;

  @NonNull
  public final RelativeLayout settingDeleteAccountFr;

  @NonNull
  public final RelativeLayout settingEmailFr;

  @NonNull
  public final TextView settingEmailText;

  @NonNull
  public final TextView settingEmailTitle;

  @NonNull
  public final RelativeLayout settingTop;

  private FragmentAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView settingBack,
      @NonNull RelativeLayout settingChangePwdFr, @NonNull RelativeLayout settingDeleteAccountFr,
      @NonNull RelativeLayout settingEmailFr, @NonNull TextView settingEmailText,
      @NonNull TextView settingEmailTitle, @NonNull RelativeLayout settingTop) {
    this.rootView = rootView;
    this.settingBack = settingBack;
    this.settingChangePwdFr = settingChangePwdFr;
    this.settingDeleteAccountFr = settingDeleteAccountFr;
    this.settingEmailFr = settingEmailFr;
    this.settingEmailText = settingEmailText;
    this.settingEmailTitle = settingEmailTitle;
    this.settingTop = settingTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching is left to the addView below, so it happens only when
    // asked for.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all seven lookups one error path: id is set before each lookup, so
    // after any break it holds the id whose view was not found.
    missingId: {
      id = R.id.setting_back;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.setting_change_pwd_fr;
      // findChildViewById is generic, so this assignment casts to RelativeLayout. A view of
      // another class under this id throws ClassCastException instead of reaching the break.
      RelativeLayout settingChangePwdFr = ViewBindings.findChildViewById(rootView, id);
      if (settingChangePwdFr == null) {
        break missingId;
      }

      id = R.id.setting_delete_account_fr;
      RelativeLayout settingDeleteAccountFr = ViewBindings.findChildViewById(rootView, id);
      if (settingDeleteAccountFr == null) {
        break missingId;
      }

      id = R.id.setting_email_fr;
      RelativeLayout settingEmailFr = ViewBindings.findChildViewById(rootView, id);
      if (settingEmailFr == null) {
        break missingId;
      }

      id = R.id.setting_email_text;
      TextView settingEmailText = ViewBindings.findChildViewById(rootView, id);
      if (settingEmailText == null) {
        break missingId;
      }

      id = R.id.setting_email_title;
      TextView settingEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingEmailTitle == null) {
        break missingId;
      }

      id = R.id.setting_top;
      RelativeLayout settingTop = ViewBindings.findChildViewById(rootView, id);
      if (settingTop == null) {
        break missingId;
      }

      // Casting the root holds only if the layout's top view is a RelativeLayout.
      return new FragmentAccountBinding((RelativeLayout) rootView, settingBack,
          settingChangePwdFr, settingDeleteAccountFr, settingEmailFr, settingEmailText,
          settingEmailTitle, settingTop);
    }
    // Only reached by a break. Example: if setting_email_text is absent, the first four lookups
    // succeed, id is left at setting_email_text, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
