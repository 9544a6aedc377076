/*
 * Binds the views of the activity_subscribe_new layout to typed fields, so callers can reach them
 * without their own findViewById calls. Either inflate method builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by id in a fixed order and
 * passes them all to the private constructor. Any lookup that returns null aborts the chain, and
 * bind then throws a NullPointerException naming that id, so a returned binding has every field
 * filled. The root must be a RelativeLayout, since bind casts it.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

/**
 * Instances come only from bind, because the constructor is private. Every view field is final, so
 * a binding keeps the views it found at bind time even if the tree changes later.
 */
public final class ActivitySubscribeNewBinding implements ViewBinding {
  /**
   * The same view bind searched, kept after its cast to RelativeLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The pay1 fields hold seven views found under ids starting pay_1_. The background entry is
   * typed as plain View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View pay1Bg;

  @NonNull
  public final RelativeLayout pay1Fr;

  @NonNull
  public final TextView pay1MonthM;

  @NonNull
  public final TextView pay1MonthT;

  @NonNull
  public final TextView pay1Price;

  @NonNull
  public final TextView pay1Save;

  @NonNull
  public final TextView pay1Top;

  /**
   * The pay3 group mirrors pay1 but has six views, so pay1Top has no pay3 or pay6 partner.
   */
  @NonNull
  public final View pay3Bg;

  @NonNull
  public final RelativeLayout pay3Fr;

  @NonNull
  public final TextView pay3MonthM;

  @NonNull
  public final TextView pay3MonthT;

  @NonNull
  public final TextView pay3Price;

  @NonNull
  public final TextView pay3Save;

  /**
   * The pay6 group has the same six view kinds as the pay3 group, under ids starting pay_6_.
   */
  @NonNull
  public final View pay6Bg;

  @NonNull
  public final RelativeLayout pay6Fr;

  @NonNull
  public final TextView pay6MonthM;

  @NonNull
  public final TextView pay6MonthT;

  @NonNull
  public final TextView pay6Price;

  @NonNull
  public final TextView pay6Save;

  @NonNull
  public final TextView payBestValue;

  @NonNull
  public final ImageView payClose;

  @NonNull
  public final RelativeLayout payMiddleTip;

  @NonNull
  public final TextView payPopular;

  /**
   * The only LinearLayout in the binding; every other container field is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout payPrices;

  @NonNull
  public final RelativeLayout payPrivs;

  @NonNull
  public final TextView paySubBtn;

  @NonNull
  public final RelativeLayout payTop;

  @NonNull
  public final ImageView payTopIcon;

  @NonNull
  public final TextView subBillingTip1;

  @NonNull
  public final TextView subBillingTip2;

  /**
   * The vipPriv fields come in eight pairs, each a TextView from vip_priv_N and a RelativeLayout
   * from vip_priv_N_fr, declared and bound in the same interleaved order.
   */
  @NonNull
  public final TextView vipPriv1;

  @NonNull
  public final RelativeLayout vipPriv1Fr;

  @NonNull
  public final TextView vipPriv2;

  @NonNull
  public final RelativeLayout vipPriv2Fr;

  @NonNull
  public final TextView vipPriv3;

  @NonNull
  public final RelativeLayout vipPriv3Fr;

  @NonNull
  public final TextView vipPriv4;

  @NonNull
  public final RelativeLayout vipPriv4Fr;

  @NonNull
  public final TextView vipPriv5;

  @NonNull
  public final RelativeLayout vipPriv5Fr;

  @NonNull
  public final TextView vipPriv6;

  @NonNull
  public final RelativeLayout vipPriv6Fr;

  @NonNull
  public final TextView vipPriv7;

  @NonNull
  public final RelativeLayout vipPriv7Fr;

  @NonNull
  public final TextView vipPriv8;

  @NonNull
  public final RelativeLayout vipPriv8Fr;

  /**
   * Takes the root first and then every view in field order. Many adjacent parameters share a
   * type, so swapping two arguments in bind would still compile and silently bind the wrong views.
   */
  private ActivitySubscribeNewBinding(@NonNull RelativeLayout rootView, @NonNull View pay1Bg,
      @NonNull RelativeLayout pay1Fr, @NonNull TextView pay1MonthM, @NonNull TextView pay1MonthT,
      @NonNull TextView pay1Price, @NonNull TextView pay1Save, @NonNull TextView pay1Top,
      @NonNull View pay3Bg, @NonNull RelativeLayout pay3Fr, @NonNull TextView pay3MonthM,
      @NonNull TextView pay3MonthT, @NonNull TextView pay3Price, @NonNull TextView pay3Save,
      @NonNull View pay6Bg, @NonNull RelativeLayout pay6Fr, @NonNull TextView pay6MonthM,
      @NonNull TextView pay6MonthT, @NonNull TextView pay6Price, @NonNull TextView pay6Save,
      @NonNull TextView payBestValue, @NonNull ImageView payClose,
      @NonNull RelativeLayout payMiddleTip, @NonNull TextView payPopular,
      @NonNull LinearLayout payPrices, @NonNull RelativeLayout payPrivs,
      @NonNull TextView paySubBtn, @NonNull RelativeLayout payTop, @NonNull ImageView payTopIcon,
      @NonNull TextView subBillingTip1, @NonNull TextView subBillingTip2,
      @NonNull TextView vipPriv1, @NonNull RelativeLayout vipPriv1Fr,
      @NonNull TextView vipPriv2, @NonNull RelativeLayout vipPriv2Fr,
      @NonNull TextView vipPriv3, @NonNull RelativeLayout vipPriv3Fr,
      @NonNull TextView vipPriv4, @NonNull RelativeLayout vipPriv4Fr,
      @NonNull TextView vipPriv5, @NonNull RelativeLayout vipPriv5Fr,
      @NonNull TextView vipPriv6, @NonNull RelativeLayout vipPriv6Fr,
      @NonNull TextView vipPriv7, @NonNull RelativeLayout vipPriv7Fr,
      @NonNull TextView vipPriv8, @NonNull RelativeLayout vipPriv8Fr) {
    this.rootView = rootView;
    this.pay1Bg = pay1Bg;
    this.pay1Fr = pay1Fr;
    this.pay1MonthM = pay1MonthM;
    this.pay1MonthT = pay1MonthT;
    this.pay1Price = pay1Price;
    this.pay1Save = pay1Save;
    this.pay1Top = pay1Top;
    this.pay3Bg = pay3Bg;
    this.pay3Fr = pay3Fr;
    this.pay3MonthM = pay3MonthM;
    this.pay3MonthT = pay3MonthT;
    this.pay3Price = pay3Price;
    this.pay3Save = pay3Save;
    this.pay6Bg = pay6Bg;
    this.pay6Fr = pay6Fr;
    this.pay6MonthM = pay6MonthM;
    this.pay6MonthT = pay6MonthT;
    this.pay6Price = pay6Price;
    this.pay6Save = pay6Save;
    this.payBestValue = payBestValue;
    this.payClose = payClose;
    this.payMiddleTip = payMiddleTip;
    this.payPopular = payPopular;
    this.payPrices = payPrices;
    this.payPrivs = payPrivs;
    this.paySubBtn = paySubBtn;
    this.payTop = payTop;
    this.payTopIcon = payTopIcon;
    this.subBillingTip1 = subBillingTip1;
    this.subBillingTip2 = subBillingTip2;
    this.vipPriv1 = vipPriv1;
    this.vipPriv1Fr = vipPriv1Fr;
    this.vipPriv2 = vipPriv2;
    this.vipPriv2Fr = vipPriv2Fr;
    this.vipPriv3 = vipPriv3;
    this.vipPriv3Fr = vipPriv3Fr;
    this.vipPriv4 = vipPriv4;
    this.vipPriv4Fr = vipPriv4Fr;
    this.vipPriv5 = vipPriv5;
    this.vipPriv5Fr = vipPriv5Fr;
    this.vipPriv6 = vipPriv6;
    this.vipPriv6Fr = vipPriv6Fr;
    this.vipPriv7 = vipPriv7;
    this.vipPriv7Fr = vipPriv7Fr;
    this.vipPriv8 = vipPriv8;
    this.vipPriv8Fr = vipPriv8Fr;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which holds because bind only
   * constructs a binding after casting its root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivitySubscribeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, the inflater would return
    // the parent instead of the layout root, and bind would then search and cast the wrong view.
    // The parent is still passed so the root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.activity_subscribe_new, parent, false);
    // When attachToParent is true the parent must be non-null, or this call throws a
    // NullPointerException. The view is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order and returns a full binding, or throws on the
   * first id not found; it never returns a partial binding.
   */
  @NonNull
  public static ActivitySubscribeNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    // It is declared outside the block so the error path can read it.
    int id;
    // Every lookup below breaks out of this labeled block on null, skipping the constructor call
    // and falling through to the throw after it.
    missingId: {
      id = R.id.pay_1_bg;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // for a root that is not a ViewGroup, so such a root fails on this first id.
      View pay1Bg = ViewBindings.findChildViewById(rootView, id);
      if (pay1Bg == null) {
        break missingId;
      }

      id = R.id.pay_1_fr;
      // The result is assigned through the helper's generic type. A view with id pay_1_fr that is
      // not a RelativeLayout therefore throws ClassCastException here rather than breaking out.
      RelativeLayout pay1Fr = ViewBindings.findChildViewById(rootView, id);
      if (pay1Fr == null) {
        break missingId;
      }

      id = R.id.pay_1_month_m;
      TextView pay1MonthM = ViewBindings.findChildViewById(rootView, id);
      if (pay1MonthM == null) {
        break missingId;
      }

      id = R.id.pay_1_month_t;
      TextView pay1MonthT = ViewBindings.findChildViewById(rootView, id);
      if (pay1MonthT == null) {
        break missingId;
      }

      id = R.id.pay_1_price;
      TextView pay1Price = ViewBindings.findChildViewById(rootView, id);
      if (pay1Price == null) {
        break missingId;
      }

      id = R.id.pay_1_save;
      TextView pay1Save = ViewBindings.findChildViewById(rootView, id);
      if (pay1Save == null) {
        break missingId;
      }

      id = R.id.pay_1_top;
      TextView pay1Top = ViewBindings.findChildViewById(rootView, id);
      if (pay1Top == null) {
        break missingId;
      }

      // From here the pay3 and pay6 groups repeat the same six lookups in the same order, so a
      // missing pay_3 id is reported before any pay_6 or later id is checked.
      id = R.id.pay_3_bg;
      View pay3Bg = ViewBindings.findChildViewById(rootView, id);
      if (pay3Bg == null) {
        break missingId;
      }

      id = R.id.pay_3_fr;
      RelativeLayout pay3Fr = ViewBindings.findChildViewById(rootView, id);
      if (pay3Fr == null) {
        break missingId;
      }

      id = R.id.pay_3_month_m;
      TextView pay3MonthM = ViewBindings.findChildViewById(rootView, id);
      if (pay3MonthM == null) {
        break missingId;
      }

      id = R.id.pay_3_month_t;
      TextView pay3MonthT = ViewBindings.findChildViewById(rootView, id);
      if (pay3MonthT == null) {
        break missingId;
      }

      id = R.id.pay_3_price;
      TextView pay3Price = ViewBindings.findChildViewById(rootView, id);
      if (pay3Price == null) {
        break missingId;
      }

      id = R.id.pay_3_save;
      TextView pay3Save = ViewBindings.findChildViewById(rootView, id);
      if (pay3Save == null) {
        break missingId;
      }

      id = R.id.pay_6_bg;
      View pay6Bg = ViewBindings.findChildViewById(rootView, id);
      if (pay6Bg == null) {
        break missingId;
      }

      id = R.id.pay_6_fr;
      RelativeLayout pay6Fr = ViewBindings.findChildViewById(rootView, id);
      if (pay6Fr == null) {
        break missingId;
      }

      id = R.id.pay_6_month_m;
      TextView pay6MonthM = ViewBindings.findChildViewById(rootView, id);
      if (pay6MonthM == null) {
        break missingId;
      }

      id = R.id.pay_6_month_t;
      TextView pay6MonthT = ViewBindings.findChildViewById(rootView, id);
      if (pay6MonthT == null) {
        break missingId;
      }

      id = R.id.pay_6_price;
      TextView pay6Price = ViewBindings.findChildViewById(rootView, id);
      if (pay6Price == null) {
        break missingId;
      }

      id = R.id.pay_6_save;
      TextView pay6Save = ViewBindings.findChildViewById(rootView, id);
      if (pay6Save == null) {
        break missingId;
      }

      // The remaining single views are checked before the vipPriv pairs, so a layout missing both
      // pay_best_value and vip_priv_1 reports pay_best_value.
      id = R.id.pay_best_value;
      TextView payBestValue = ViewBindings.findChildViewById(rootView, id);
      if (payBestValue == null) {
        break missingId;
      }

      id = R.id.pay_close;
      ImageView payClose = ViewBindings.findChildViewById(rootView, id);
      if (payClose == null) {
        break missingId;
      }

      id = R.id.pay_middle_tip;
      RelativeLayout payMiddleTip = ViewBindings.findChildViewById(rootView, id);
      if (payMiddleTip == null) {
        break missingId;
      }

      id = R.id.pay_popular;
      TextView payPopular = ViewBindings.findChildViewById(rootView, id);
      if (payPopular == null) {
        break missingId;
      }

      id = R.id.pay_prices;
      LinearLayout payPrices = ViewBindings.findChildViewById(rootView, id);
      if (payPrices == null) {
        break missingId;
      }

      id = R.id.pay_privs;
      RelativeLayout payPrivs = ViewBindings.findChildViewById(rootView, id);
      if (payPrivs == null) {
        break missingId;
      }

      id = R.id.pay_sub_btn;
      TextView paySubBtn = ViewBindings.findChildViewById(rootView, id);
      if (paySubBtn == null) {
        break missingId;
      }

      id = R.id.pay_top;
      RelativeLayout payTop = ViewBindings.findChildViewById(rootView, id);
      if (payTop == null) {
        break missingId;
      }

      id = R.id.pay_top_icon;
      ImageView payTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (payTopIcon == null) {
        break missingId;
      }

      id = R.id.sub_billing_tip1;
      TextView subBillingTip1 = ViewBindings.findChildViewById(rootView, id);
      if (subBillingTip1 == null) {
        break missingId;
      }

      id = R.id.sub_billing_tip2;
      TextView subBillingTip2 = ViewBindings.findChildViewById(rootView, id);
      if (subBillingTip2 == null) {
        break missingId;
      }

      // Each vipPriv pair is looked up text first, then its _fr container; if both vip_priv_3 and
      // vip_priv_3_fr are absent, the error names vip_priv_3.
      id = R.id.vip_priv_1;
      TextView vipPriv1 = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv1 == null) {
        break missingId;
      }

      id = R.id.vip_priv_1_fr;
      RelativeLayout vipPriv1Fr = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv1Fr == null) {
        break missingId;
      }

      id = R.id.vip_priv_2;
      TextView vipPriv2 = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv2 == null) {
        break missingId;
      }

      id = R.id.vip_priv_2_fr;
      RelativeLayout vipPriv2Fr = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv2Fr == null) {
        break missingId;
      }

      id = R.id.vip_priv_3;
      TextView vipPriv3 = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv3 == null) {
        break missingId;
      }

      id = R.id.vip_priv_3_fr;
      RelativeLayout vipPriv3Fr = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv3Fr == null) {
        break missingId;
      }

      id = R.id.vip_priv_4;
      TextView vipPriv4 = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv4 == null) {
        break missingId;
      }

      id = R.id.vip_priv_4_fr;
      RelativeLayout vipPriv4Fr = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv4Fr == null) {
        break missingId;
      }

      id = R.id.vip_priv_5;
      TextView vipPriv5 = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv5 == null) {
        break missingId;
      }

      id = R.id.vip_priv_5_fr;
      RelativeLayout vipPriv5Fr = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv5Fr == null) {
        break missingId;
      }

      id = R.id.vip_priv_6;
      TextView vipPriv6 = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv6 == null) {
        break missingId;
      }

      id = R.id.vip_priv_6_fr;
      RelativeLayout vipPriv6Fr = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv6Fr == null) {
        break missingId;
      }

      id = R.id.vip_priv_7;
      TextView vipPriv7 = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv7 == null) {
        break missingId;
      }

      id = R.id.vip_priv_7_fr;
      RelativeLayout vipPriv7Fr = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv7Fr == null) {
        break missingId;
      }

      id = R.id.vip_priv_8;
      TextView vipPriv8 = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv8 == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 46 children were found.
      id = R.id.vip_priv_8_fr;
      RelativeLayout vipPriv8Fr = ViewBindings.findChildViewById(rootView, id);
      if (vipPriv8Fr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. It runs only after
      // all lookups succeed, so a wrong-typed root with a missing child reports the missing id
      // instead.
      return new ActivitySubscribeNewBinding((RelativeLayout) rootView, pay1Bg, pay1Fr,
          pay1MonthM, pay1MonthT, pay1Price, pay1Save, pay1Top, pay3Bg, pay3Fr, pay3MonthM,
          pay3MonthT, pay3Price, pay3Save, pay6Bg, pay6Fr, pay6MonthM, pay6MonthT, pay6Price,
          pay6Save, payBestValue, payClose, payMiddleTip, payPopular, payPrices, payPrivs,
          paySubBtn, payTop, payTopIcon, subBillingTip1, subBillingTip2, vipPriv1, vipPriv1Fr,
          vipPriv2, vipPriv2Fr, vipPriv3, vipPriv3Fr, vipPriv4, vipPriv4Fr, vipPriv5, vipPriv5Fr,
          vipPriv6, vipPriv6Fr, vipPriv7, vipPriv7Fr, vipPriv8, vipPriv8Fr);
    }
    // Reached only through a break. getResourceName turns the id into a package:type/entry string,
    // such as one ending in :id/pay_1_bg, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never have to null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
