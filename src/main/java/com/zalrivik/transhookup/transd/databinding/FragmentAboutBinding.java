/*
 * Binds the fragment_about layout to typed fields. Both inflate overloads build the view tree and
 * pass its root to bind, which finds the four child views by id. The result is either a complete
 * object or an exception naming the first id that was not found.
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

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, while every child view is a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutBack;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final ImageView appIcon;

  private FragmentAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutBack,
      @NonNull TextView aboutTitle, @NonNull TextView aboutVersion, @NonNull ImageView appIcon) {
    this.rootView = rootView;
    this.aboutBack = aboutBack;
    this.aboutTitle = aboutTitle;
    this.aboutVersion = aboutVersion;
    this.appIcon = appIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given: the parent then only supplies layout params, and
    // adding happens below only on request. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.about_back;
      ImageView aboutBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutBack == null) {
        break missingId;
      }

      id = R.id.about_title;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      return new FragmentAboutBinding((RelativeLayout) rootView, aboutBack, aboutTitle,
          aboutVersion, appIcon);
    }
    // Reached only through a break, so id still holds the lookup that came back null. If
    // about_version is absent, the message ends with its resource name, of the form
    // package:id/about_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
