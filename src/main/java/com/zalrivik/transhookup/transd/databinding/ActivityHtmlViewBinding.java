/*
 * Binds the activity_html_view layout: an ImageView, a TextView, a RelativeLayout and a WebView
 * under a RelativeLayout root. Callers get an instance from inflate, which inflates the layout and
 * delegates to bind, or by calling bind on an existing tree. bind fails with a
 * NullPointerException naming the first of the four ids it cannot find.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class ActivityHtmlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView htmlBack;

  @NonNull
  public final TextView htmlTitle;

  @NonNull
  public final RelativeLayout htmlTopBar;

  /**
   * This class only stores the reference; it never configures the WebView or loads anything into
   * it.
   */
  @NonNull
  public final WebView htmlWebView;

  private ActivityHtmlViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView htmlBack,
      @NonNull TextView htmlTitle, @NonNull RelativeLayout htmlTopBar,
      @NonNull WebView htmlWebView) {
    this.rootView = rootView;
    this.htmlBack = htmlBack;
    this.htmlTitle = htmlTitle;
    this.htmlTopBar = htmlTopBar;
    this.htmlWebView = htmlWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params; with attachToParent true
    // and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_html_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in this order and stop at the first miss: with html_title and html_web_view
      // both absent, the message names html_title.
      id = R.id.html_back;
      ImageView htmlBack = ViewBindings.findChildViewById(rootView, id);
      if (htmlBack == null) {
        break missingId;
      }

      id = R.id.html_title;
      TextView htmlTitle = ViewBindings.findChildViewById(rootView, id);
      if (htmlTitle == null) {
        break missingId;
      }

      id = R.id.html_top_bar;
      RelativeLayout htmlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (htmlTopBar == null) {
        break missingId;
      }

      id = R.id.html_web_view;
      WebView htmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (htmlWebView == null) {
        break missingId;
      }

      // The root is cast only here, after the four lookups, so a root of another type throws a
      // ClassCastException rather than the missing-view error.
      return new ActivityHtmlViewBinding((RelativeLayout) rootView, htmlBack, htmlTitle,
          htmlTopBar, htmlWebView);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
