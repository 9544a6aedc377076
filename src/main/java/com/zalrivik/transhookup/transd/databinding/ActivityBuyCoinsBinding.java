/*
 * Binds the buy-coins screen layout to typed fields, so callers reach its views without repeated
 * lookups. inflate creates R.layout.activity_buy_coins and hands the root to bind. bind looks up
 * each required child by id in a fixed order. It either returns a fully populated binding or
 * throws, naming the first id it could not find; getRoot then gives back the outer RelativeLayout.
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
import com.zalrivik.transhookup.transd.presentation.view.NumberRunningTextView;

/**
 * Instances come only from bind, since the constructor is private, and each field is final and set
 * once.
 */
public final class ActivityBuyCoinsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, which bind casts to RelativeLayout; getRoot hands it back so
   * callers can place the whole screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of two container rows for the coin packages; both must exist in the layout or bind throws.
   */
  @NonNull
  public final LinearLayout coinPart1;

  @NonNull
  public final LinearLayout coinPart2;

  /**
   * Each package of 50, 100, 200 and 500 has a container plus count, icon, original-price and
   * price views. The 50-coin fields sit out of numeric order, which matters only for the
   * constructor's positional argument list.
   */
  @NonNull
  public final RelativeLayout coins100;

  @NonNull
  public final TextView coins100Count;

  @NonNull
  public final ImageView coins100Icon;

  @NonNull
  public final TextView coins100OrgPrice;

  @NonNull
  public final TextView coins100Price;

  @NonNull
  public final RelativeLayout coins200;

  @NonNull
  public final TextView coins200Count;

  @NonNull
  public final ImageView coins200Icon;

  @NonNull
  public final TextView coins200OrgPrice;

  @NonNull
  public final TextView coins200Price;

  @NonNull
  public final RelativeLayout coins50;

  @NonNull
  public final RelativeLayout coins500;

  @NonNull
  public final TextView coins500Count;

  @NonNull
  public final ImageView coins500Icon;

  @NonNull
  public final TextView coins500OrgPrice;

  @NonNull
  public final TextView coins500Price;

  @NonNull
  public final TextView coins50Count;

  @NonNull
  public final ImageView coins50Icon;

  @NonNull
  public final TextView coins50OrgPrice;

  @NonNull
  public final TextView coins50Price;

  @NonNull
  public final ImageView coinsBack;

  /**
   * Typed as NumberRunningTextView rather than TextView. findChildViewById returns whatever view
   * carries the id, so the layout must declare this type or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final NumberRunningTextView coinsCount;

  @NonNull
  public final TextView coinsMyCoin;

  @NonNull
  public final TextView coinsTitle;

  @NonNull
  public final RelativeLayout coinsUp;

  /**
   * Takes views by position, and many parameters share a type, so swapping two arguments in bind
   * would still compile yet wire the wrong view; keep this list and that call in the same order.
   */
  private ActivityBuyCoinsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout coinPart1,
      @NonNull LinearLayout coinPart2, @NonNull RelativeLayout coins100,
      @NonNull TextView coins100Count, @NonNull ImageView coins100Icon,
      @NonNull TextView coins100OrgPrice, @NonNull TextView coins100Price,
      @NonNull RelativeLayout coins200, @NonNull TextView coins200Count,
      @NonNull ImageView coins200Icon, @NonNull TextView coins200OrgPrice,
      @NonNull TextView coins200Price, @NonNull RelativeLayout coins50,
      @NonNull RelativeLayout coins500, @NonNull TextView coins500Count,
      @NonNull ImageView coins500Icon, @NonNull TextView coins500OrgPrice,
      @NonNull TextView coins500Price, @NonNull TextView coins50Count,
      @NonNull ImageView coins50Icon, @NonNull TextView coins50OrgPrice,
      @NonNull TextView coins50Price, @NonNull ImageView coinsBack,
      @NonNull NumberRunningTextView coinsCount, @NonNull TextView coinsMyCoin,
      @NonNull TextView coinsTitle, @NonNull RelativeLayout coinsUp) {
    this.rootView = rootView;
    this.coinPart1 = coinPart1;
    this.coinPart2 = coinPart2;
    this.coins100 = coins100;
    this.coins100Count = coins100Count;
    this.coins100Icon = coins100Icon;
    this.coins100OrgPrice = coins100OrgPrice;
    this.coins100Price = coins100Price;
    this.coins200 = coins200;
    this.coins200Count = coins200Count;
    this.coins200Icon = coins200Icon;
    this.coins200OrgPrice = coins200OrgPrice;
    this.coins200Price = coins200Price;
    this.coins50 = coins50;
    this.coins500 = coins500;
    this.coins500Count = coins500Count;
    this.coins500Icon = coins500Icon;
    this.coins500OrgPrice = coins500OrgPrice;
    this.coins500Price = coins500Price;
    this.coins50Count = coins50Count;
    this.coins50Icon = coins50Icon;
    this.coins50OrgPrice = coins50OrgPrice;
    this.coins50Price = coins50Price;
    this.coinsBack = coinsBack;
    this.coinsCount = coinsCount;
    this.coinsMyCoin = coinsMyCoin;
    this.coinsTitle = coinsTitle;
    this.coinsUp = coinsUp;
  }

  /**
   * Returns the bound root unchanged, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root is created detached and gets no layout params derived
   * from a parent.
   */
  @NonNull
  public static ActivityBuyCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params, then adds the root
   * itself when asked; attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityBuyCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view is still reported when the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Checks the ids one by one in the listed order, so when several are absent the error names the
   * earliest, coin_part_1 before coin_part_2 and so on.
   */
  @NonNull
  public static ActivityBuyCoinsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.coin_part_1;
      // findChildViewById searches below rootView for the id; a null result means the layout lacks
      // it.
      LinearLayout coinPart1 = ViewBindings.findChildViewById(rootView, id);
      if (coinPart1 == null) {
        break missingId;
      }

      id = R.id.coin_part_2;
      LinearLayout coinPart2 = ViewBindings.findChildViewById(rootView, id);
      if (coinPart2 == null) {
        break missingId;
      }

      id = R.id.coins_100;
      RelativeLayout coins100 = ViewBindings.findChildViewById(rootView, id);
      if (coins100 == null) {
        break missingId;
      }

      id = R.id.coins_100_count;
      TextView coins100Count = ViewBindings.findChildViewById(rootView, id);
      if (coins100Count == null) {
        break missingId;
      }

      id = R.id.coins_100_icon;
      ImageView coins100Icon = ViewBindings.findChildViewById(rootView, id);
      if (coins100Icon == null) {
        break missingId;
      }

      id = R.id.coins_100_org_price;
      TextView coins100OrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (coins100OrgPrice == null) {
        break missingId;
      }

      id = R.id.coins_100_price;
      TextView coins100Price = ViewBindings.findChildViewById(rootView, id);
      if (coins100Price == null) {
        break missingId;
      }

      id = R.id.coins_200;
      RelativeLayout coins200 = ViewBindings.findChildViewById(rootView, id);
      if (coins200 == null) {
        break missingId;
      }

      id = R.id.coins_200_count;
      TextView coins200Count = ViewBindings.findChildViewById(rootView, id);
      if (coins200Count == null) {
        break missingId;
      }

      id = R.id.coins_200_icon;
      ImageView coins200Icon = ViewBindings.findChildViewById(rootView, id);
      if (coins200Icon == null) {
        break missingId;
      }

      id = R.id.coins_200_org_price;
      TextView coins200OrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (coins200OrgPrice == null) {
        break missingId;
      }

      id = R.id.coins_200_price;
      TextView coins200Price = ViewBindings.findChildViewById(rootView, id);
      if (coins200Price == null) {
        break missingId;
      }

      // The 50-coin container is looked up here, after the 200 group, matching its constructor
      // position rather than the numeric order.
      id = R.id.coins_50;
      RelativeLayout coins50 = ViewBindings.findChildViewById(rootView, id);
      if (coins50 == null) {
        break missingId;
      }

      id = R.id.coins_500;
      RelativeLayout coins500 = ViewBindings.findChildViewById(rootView, id);
      if (coins500 == null) {
        break missingId;
      }

      id = R.id.coins_500_count;
      TextView coins500Count = ViewBindings.findChildViewById(rootView, id);
      if (coins500Count == null) {
        break missingId;
      }

      id = R.id.coins_500_icon;
      ImageView coins500Icon = ViewBindings.findChildViewById(rootView, id);
      if (coins500Icon == null) {
        break missingId;
      }

      id = R.id.coins_500_org_price;
      TextView coins500OrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (coins500OrgPrice == null) {
        break missingId;
      }

      id = R.id.coins_500_price;
      TextView coins500Price = ViewBindings.findChildViewById(rootView, id);
      if (coins500Price == null) {
        break missingId;
      }

      id = R.id.coins_50_count;
      TextView coins50Count = ViewBindings.findChildViewById(rootView, id);
      if (coins50Count == null) {
        break missingId;
      }

      id = R.id.coins_50_icon;
      ImageView coins50Icon = ViewBindings.findChildViewById(rootView, id);
      if (coins50Icon == null) {
        break missingId;
      }

      id = R.id.coins_50_org_price;
      TextView coins50OrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (coins50OrgPrice == null) {
        break missingId;
      }

      id = R.id.coins_50_price;
      TextView coins50Price = ViewBindings.findChildViewById(rootView, id);
      if (coins50Price == null) {
        break missingId;
      }

      id = R.id.coins_back;
      ImageView coinsBack = ViewBindings.findChildViewById(rootView, id);
      if (coinsBack == null) {
        break missingId;
      }

      id = R.id.coins_count;
      NumberRunningTextView coinsCount = ViewBindings.findChildViewById(rootView, id);
      if (coinsCount == null) {
        break missingId;
      }

      id = R.id.coins_my_coin;
      TextView coinsMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (coinsMyCoin == null) {
        break missingId;
      }

      id = R.id.coins_title;
      TextView coinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinsTitle == null) {
        break missingId;
      }

      id = R.id.coins_up;
      RelativeLayout coinsUp = ViewBindings.findChildViewById(rootView, id);
      if (coinsUp == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the root cast throws ClassCastException if the
      // top-level view is not a RelativeLayout.
      return new ActivityBuyCoinsBinding((RelativeLayout) rootView, coinPart1, coinPart2, coins100,
          coins100Count, coins100Icon, coins100OrgPrice, coins100Price, coins200, coins200Count,
          coins200Icon, coins200OrgPrice, coins200Price, coins50, coins500, coins500Count,
          coins500Icon, coins500OrgPrice, coins500Price, coins50Count, coins50Icon, coins50OrgPrice,
          coins50Price, coinsBack, coinsCount, coinsMyCoin, coinsTitle, coinsUp);
    }
    // Turns the numeric id left by the break into its package:type/name resource name, for example
    // ending in id/coins_up, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning a partial binding, so callers never
    // see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
