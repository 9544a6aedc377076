/*
 * Connects HtmlActivity to its layout. The constructor finds the required title TextView, WebView
 * and back button under the given root view and stores the first two in the activity's fields. It
 * routes back-button clicks to onBack through a debounced listener. unbind nulls the fields and
 * detaches the listener, and it may run only once.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  private View backView;

  public HtmlActivity_ViewBinding(HtmlActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.html_title, "field 'titleView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.html_web_view, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.html_back, "method 'onBack'");
    backView = view;
    // The debounced listener passes the clicked view through to onBack(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HtmlActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.webView = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
