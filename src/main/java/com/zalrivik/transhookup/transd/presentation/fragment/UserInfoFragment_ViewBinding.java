/*
 * Connects UserInfoFragment's annotated fields to views found by id in the inflated layout and
 * wires the like and dislike buttons to onLike and onDislike. ButterKnife.bind creates it in
 * onCreateView; the constructor does every lookup at once, and a missing or wrongly typed view
 * fails with a message naming the field. unbind, called from the fragment's onDestroyView,
 * reverses it by clearing every field and both click listeners.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.CircleIndicator;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * The clicked views are kept here as well as in the target's fields, so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View likeButtonView;
  private View dislikeButtonView;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.user_info_avatar, "field 'avatarView'", ImageView.class);
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.user_info_photo_pv, "field 'photoViewPager'", ViewPager.class);
    target.photoIndicator = Utils.findRequiredViewAsType(source, R.id.user_info_album_indicator, "field 'photoIndicator'", CircleIndicator.class);
    target.basicProfileListView = Utils.findRequiredViewAsType(source, R.id.user_info_basic_list, "field 'basicProfileListView'", ListView.class);
    target.nickView = Utils.findRequiredViewAsType(source, R.id.user_info_nick, "field 'nickView'", TextView.class);
    target.vipIcon = Utils.findRequiredView(source, R.id.user_info_vip_icon, "field 'vipIcon'");
    target.verifyIcon = Utils.findRequiredView(source, R.id.user_info_verify_icon, "field 'verifyIcon'");
    target.shortProfileView = Utils.findRequiredViewAsType(source, R.id.user_info_short_profile, "field 'shortProfileView'", TextView.class);
    target.locationView = Utils.findRequiredViewAsType(source, R.id.user_info_location, "field 'locationView'", TextView.class);
    target.aboutMeFrame = Utils.findRequiredView(source, R.id.user_info_about_me_fr, "field 'aboutMeFrame'");
    target.aboutMeView = Utils.findRequiredViewAsType(source, R.id.user_info_about_me, "field 'aboutMeView'", TextView.class);
    target.momentFrame = Utils.findRequiredView(source, R.id.user_info_moment_fr, "field 'momentFrame'");
    target.basicInfoFrame = Utils.findRequiredView(source, R.id.user_info_basic_info_fr, "field 'basicInfoFrame'");
    // The description names both the field and the method, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.user_info_like_btn, "field 'likeButton' and method 'onLike'");
    target.likeButton = Utils.castView(view, R.id.user_info_like_btn, "field 'likeButton'", ImageView.class);
    likeButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // calls onLike once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_dislike_btn, "field 'dislikeButton' and method 'onDislike'");
    target.dislikeButton = view;
    dislikeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDislike();
      }
    });
    target.likeAnimView = Utils.findRequiredViewAsType(source, R.id.user_info_like_anim, "field 'likeAnimView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.photoViewPager = null;
    target.photoIndicator = null;
    target.basicProfileListView = null;
    target.nickView = null;
    target.vipIcon = null;
    target.verifyIcon = null;
    target.shortProfileView = null;
    target.locationView = null;
    target.aboutMeFrame = null;
    target.aboutMeView = null;
    target.momentFrame = null;
    target.basicInfoFrame = null;
    target.likeButton = null;
    target.dislikeButton = null;
    target.likeAnimView = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer call into it.
    likeButtonView.setOnClickListener(null);
    likeButtonView = null;
    dislikeButtonView.setOnClickListener(null);
    dislikeButtonView = null;
  }
}
