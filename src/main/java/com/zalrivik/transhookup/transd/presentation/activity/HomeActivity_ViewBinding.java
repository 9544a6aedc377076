/*
 * Binds HomeActivity's four view fields to required views found under the given root and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. No click
 * handlers are attached, so unbind only nulls the fields. A second unbind finds target already
 * null and throws IllegalStateException.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // or the view has a different type.
    target.topTabs = Utils.findRequiredViewAsType(source, R.id.home_top_nav, "field 'topTabs'", TabLayout.class);
    target.mPagerView = Utils.findRequiredViewAsType(source, R.id.home_main_pv, "field 'mPagerView'", NoScrollViewPager.class);
    target.mainFrame = Utils.findRequiredView(source, R.id.home_fr, "field 'mainFrame'");
    target.topBgView = Utils.findRequiredView(source, R.id.home_top_bg, "field 'topBgView'");
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTabs = null;
    target.mPagerView = null;
    target.mainFrame = null;
    target.topBgView = null;
  }
}
