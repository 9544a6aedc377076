/*
 * Gives typed, non-null references to the views of the activity_profile_edit layout that this
 * class declares fields for. A caller gets an instance either from one of the two inflate methods,
 * which build the view tree from R.layout.activity_profile_edit, or from bind, when a tree already
 * exists; both inflate paths end in bind. bind looks up each id under the root in a fixed order,
 * stops at the first one that is absent and throws an exception naming that id. Only when every
 * lookup succeeds does bind pass the found views to the private constructor. The instance then
 * holds final references, so it stays tied to that one inflated tree.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

/**
 * Holds 76 public view references plus the root. Every field is final and there are no setters, so
 * if a view in the tree is replaced after binding, the matching field still points at the old
 * view.
 */
public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract. It is
   * the same object that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the view ids with underscores turned into camel case; for example, the id
   * profile_edit_about becomes the field profileEditAbout. bind pairs each field with its id in
   * exactly that way.
   */
  @NonNull
  public final TextView profileEditAbout;

  /**
   * Most profile stems come as a group of five fields: the plain TextView, a TextView ending in
   * Title, an ImageView ending in Add, an ImageView ending in Arrow and a RelativeLayout ending in
   * Fr. The About group declared here has no Arrow view, so code that treats every stem by this
   * five-field pattern has to handle About separately.
   */
  @NonNull
  public final ImageView profileEditAboutAdd;

  @NonNull
  public final RelativeLayout profileEditAboutFr;

  @NonNull
  public final TextView profileEditAboutTitle;

  @NonNull
  public final ImageView profileEditBack;

  @NonNull
  public final RelativeLayout profileEditBasicInfo;

  /**
   * One of four TextViews whose names end in Ratio (Basic, Compl, Other and Photo). bind requires
   * them like any other view, and none of them belongs to a five-field stem group.
   */
  @NonNull
  public final TextView profileEditBasicRatio;

  @NonNull
  public final TextView profileEditBirth;

  @NonNull
  public final ImageView profileEditBirthAdd;

  /**
   * The first Arrow ImageView in declaration order. From Birth onward, every stem group (Birth
   * through Seeking) has one, unlike About.
   */
  @NonNull
  public final ImageView profileEditBirthArrow;

  @NonNull
  public final RelativeLayout profileEditBirthFr;

  @NonNull
  public final TextView profileEditBirthTitle;

  @NonNull
  public final TextView profileEditBody;

  @NonNull
  public final ImageView profileEditBodyAdd;

  @NonNull
  public final ImageView profileEditBodyArrow;

  @NonNull
  public final RelativeLayout profileEditBodyFr;

  @NonNull
  public final TextView profileEditBodyTitle;

  @NonNull
  public final TextView profileEditComplRatio;

  @NonNull
  public final TextView profileEditFantasy;

  @NonNull
  public final ImageView profileEditFantasyAdd;

  @NonNull
  public final ImageView profileEditFantasyArrow;

  @NonNull
  public final RelativeLayout profileEditFantasyFr;

  @NonNull
  public final TextView profileEditFantasyTitle;

  @NonNull
  public final TextView profileEditGender;

  @NonNull
  public final ImageView profileEditGenderAdd;

  @NonNull
  public final ImageView profileEditGenderArrow;

  @NonNull
  public final RelativeLayout profileEditGenderFr;

  @NonNull
  public final TextView profileEditGenderTitle;

  @NonNull
  public final TextView profileEditHeight;

  @NonNull
  public final ImageView profileEditHeightAdd;

  @NonNull
  public final ImageView profileEditHeightArrow;

  @NonNull
  public final RelativeLayout profileEditHeightFr;

  @NonNull
  public final TextView profileEditHeightTitle;

  @NonNull
  public final TextView profileEditHiv;

  @NonNull
  public final ImageView profileEditHivAdd;

  @NonNull
  public final ImageView profileEditHivArrow;

  @NonNull
  public final RelativeLayout profileEditHivFr;

  @NonNull
  public final TextView profileEditHivTitle;

  @NonNull
  public final TextView profileEditLoc;

  @NonNull
  public final ImageView profileEditLocAdd;

  @NonNull
  public final ImageView profileEditLocArrow;

  @NonNull
  public final RelativeLayout profileEditLocFr;

  @NonNull
  public final TextView profileEditLocTitle;

  @NonNull
  public final TextView profileEditLookingFor;

  @NonNull
  public final ImageView profileEditLookingForAdd;

  @NonNull
  public final ImageView profileEditLookingForArrow;

  @NonNull
  public final RelativeLayout profileEditLookingForFr;

  @NonNull
  public final TextView profileEditLookingForTitle;

  /**
   * The only ScrollView in the binding. The view with id profile_edit_main must be a ScrollView or
   * a subclass of it; otherwise the typed lookup in bind fails with a ClassCastException rather
   * than with the missing-view exception.
   */
  @NonNull
  public final ScrollView profileEditMain;

  @NonNull
  public final TextView profileEditNick;

  @NonNull
  public final ImageView profileEditNickAdd;

  @NonNull
  public final ImageView profileEditNickArrow;

  @NonNull
  public final RelativeLayout profileEditNickFr;

  @NonNull
  public final TextView profileEditNickTitle;

  @NonNull
  public final TextView profileEditOtherRatio;

  /**
   * Ends in Fr like the stem containers, but has no matching Title, Add or Arrow fields. Its
   * neighbours are the photo ratio TextView and the photos RecyclerView.
   */
  @NonNull
  public final RelativeLayout profileEditPhotoFr;

  @NonNull
  public final TextView profileEditPhotoRatio;

  /**
   * The only RecyclerView here. This binding only finds it, so an adapter and a layout manager
   * must still be attached to it before it shows any rows.
   */
  @NonNull
  public final RecyclerView profileEditPhotos;

  /**
   * Declared as FrameLayout, unlike the RelativeLayout containers used by the stem groups.
   * Changing this view's class in the layout to an unrelated one would make the typed lookup in
   * bind throw.
   */
  @NonNull
  public final FrameLayout profileEditPreview;

  @NonNull
  public final ImageView profileEditPreviewBtn;

  @NonNull
  public final TextView profileEditRelationship;

  @NonNull
  public final ImageView profileEditRelationshipAdd;

  @NonNull
  public final ImageView profileEditRelationshipArrow;

  @NonNull
  public final RelativeLayout profileEditRelationshipFr;

  @NonNull
  public final TextView profileEditRelationshipTitle;

  @NonNull
  public final TextView profileEditRole;

  @NonNull
  public final ImageView profileEditRoleAdd;

  @NonNull
  public final ImageView profileEditRoleArrow;

  @NonNull
  public final RelativeLayout profileEditRoleFr;

  @NonNull
  public final TextView profileEditRoleTitle;

  @NonNull
  public final TextView profileEditSeeking;

  @NonNull
  public final ImageView profileEditSeekingAdd;

  @NonNull
  public final ImageView profileEditSeekingArrow;

  @NonNull
  public final RelativeLayout profileEditSeekingFr;

  @NonNull
  public final TextView profileEditSeekingTitle;

  /**
   * Last field in the alphabetical order that is shared by the field list, the constructor
   * parameters, the assignments and the lookups in bind. Many neighbouring parameters have the
   * same type, so placing a new view out of order in either the parameter list or the call in bind
   * would still compile and would silently swap fields.
   */
  @NonNull
  public final RelativeLayout profileEditTop;

  /**
   * Private, so every instance comes through bind, which has already confirmed that each argument
   * was found. The constructor only stores references and makes no checks of its own.
   */
  private ActivityProfileEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView profileEditAbout, @NonNull ImageView profileEditAboutAdd,
      @NonNull RelativeLayout profileEditAboutFr, @NonNull TextView profileEditAboutTitle,
      @NonNull ImageView profileEditBack, @NonNull RelativeLayout profileEditBasicInfo,
      @NonNull TextView profileEditBasicRatio, @NonNull TextView profileEditBirth,
      @NonNull ImageView profileEditBirthAdd, @NonNull ImageView profileEditBirthArrow,
      @NonNull RelativeLayout profileEditBirthFr, @NonNull TextView profileEditBirthTitle,
      @NonNull TextView profileEditBody, @NonNull ImageView profileEditBodyAdd,
      @NonNull ImageView profileEditBodyArrow, @NonNull RelativeLayout profileEditBodyFr,
      @NonNull TextView profileEditBodyTitle, @NonNull TextView profileEditComplRatio,
      @NonNull TextView profileEditFantasy, @NonNull ImageView profileEditFantasyAdd,
      @NonNull ImageView profileEditFantasyArrow, @NonNull RelativeLayout profileEditFantasyFr,
      @NonNull TextView profileEditFantasyTitle, @NonNull TextView profileEditGender,
      @NonNull ImageView profileEditGenderAdd, @NonNull ImageView profileEditGenderArrow,
      @NonNull RelativeLayout profileEditGenderFr, @NonNull TextView profileEditGenderTitle,
      @NonNull TextView profileEditHeight, @NonNull ImageView profileEditHeightAdd,
      @NonNull ImageView profileEditHeightArrow, @NonNull RelativeLayout profileEditHeightFr,
      @NonNull TextView profileEditHeightTitle, @NonNull TextView profileEditHiv,
      @NonNull ImageView profileEditHivAdd, @NonNull ImageView profileEditHivArrow,
      @NonNull RelativeLayout profileEditHivFr, @NonNull TextView profileEditHivTitle,
      @NonNull TextView profileEditLoc, @NonNull ImageView profileEditLocAdd,
      @NonNull ImageView profileEditLocArrow, @NonNull RelativeLayout profileEditLocFr,
      @NonNull TextView profileEditLocTitle, @NonNull TextView profileEditLookingFor,
      @NonNull ImageView profileEditLookingForAdd, @NonNull ImageView profileEditLookingForArrow,
      @NonNull RelativeLayout profileEditLookingForFr,
      @NonNull TextView profileEditLookingForTitle, @NonNull ScrollView profileEditMain,
      @NonNull TextView profileEditNick, @NonNull ImageView profileEditNickAdd,
      @NonNull ImageView profileEditNickArrow, @NonNull RelativeLayout profileEditNickFr,
      @NonNull TextView profileEditNickTitle, @NonNull TextView profileEditOtherRatio,
      @NonNull RelativeLayout profileEditPhotoFr, @NonNull TextView profileEditPhotoRatio,
      @NonNull RecyclerView profileEditPhotos, @NonNull FrameLayout profileEditPreview,
      @NonNull ImageView profileEditPreviewBtn, @NonNull TextView profileEditRelationship,
      @NonNull ImageView profileEditRelationshipAdd, @NonNull ImageView profileEditRelationshipArrow,
      @NonNull RelativeLayout profileEditRelationshipFr,
      @NonNull TextView profileEditRelationshipTitle, @NonNull TextView profileEditRole,
      @NonNull ImageView profileEditRoleAdd, @NonNull ImageView profileEditRoleArrow,
      @NonNull RelativeLayout profileEditRoleFr, @NonNull TextView profileEditRoleTitle,
      @NonNull TextView profileEditSeeking, @NonNull ImageView profileEditSeekingAdd,
      @NonNull ImageView profileEditSeekingArrow, @NonNull RelativeLayout profileEditSeekingFr,
      @NonNull TextView profileEditSeekingTitle, @NonNull RelativeLayout profileEditTop) {
    // The root is stored like the other references but plays no part in any lookup afterwards.
    // Each field is set once here and never changes, because all of them are final.
    this.rootView = rootView;
    this.profileEditAbout = profileEditAbout;
    this.profileEditAboutAdd = profileEditAboutAdd;
    this.profileEditAboutFr = profileEditAboutFr;
    this.profileEditAboutTitle = profileEditAboutTitle;
    this.profileEditBack = profileEditBack;
    this.profileEditBasicInfo = profileEditBasicInfo;
    this.profileEditBasicRatio = profileEditBasicRatio;
    this.profileEditBirth = profileEditBirth;
    this.profileEditBirthAdd = profileEditBirthAdd;
    this.profileEditBirthArrow = profileEditBirthArrow;
    this.profileEditBirthFr = profileEditBirthFr;
    this.profileEditBirthTitle = profileEditBirthTitle;
    this.profileEditBody = profileEditBody;
    this.profileEditBodyAdd = profileEditBodyAdd;
    this.profileEditBodyArrow = profileEditBodyArrow;
    this.profileEditBodyFr = profileEditBodyFr;
    this.profileEditBodyTitle = profileEditBodyTitle;
    this.profileEditComplRatio = profileEditComplRatio;
    this.profileEditFantasy = profileEditFantasy;
    this.profileEditFantasyAdd = profileEditFantasyAdd;
    this.profileEditFantasyArrow = profileEditFantasyArrow;
    this.profileEditFantasyFr = profileEditFantasyFr;
    this.profileEditFantasyTitle = profileEditFantasyTitle;
    this.profileEditGender = profileEditGender;
    this.profileEditGenderAdd = profileEditGenderAdd;
    this.profileEditGenderArrow = profileEditGenderArrow;
    this.profileEditGenderFr = profileEditGenderFr;
    this.profileEditGenderTitle = profileEditGenderTitle;
    this.profileEditHeight = profileEditHeight;
    this.profileEditHeightAdd = profileEditHeightAdd;
    this.profileEditHeightArrow = profileEditHeightArrow;
    this.profileEditHeightFr = profileEditHeightFr;
    this.profileEditHeightTitle = profileEditHeightTitle;
    this.profileEditHiv = profileEditHiv;
    this.profileEditHivAdd = profileEditHivAdd;
    this.profileEditHivArrow = profileEditHivArrow;
    this.profileEditHivFr = profileEditHivFr;
    this.profileEditHivTitle = profileEditHivTitle;
    this.profileEditLoc = profileEditLoc;
    this.profileEditLocAdd = profileEditLocAdd;
    this.profileEditLocArrow = profileEditLocArrow;
    this.profileEditLocFr = profileEditLocFr;
    this.profileEditLocTitle = profileEditLocTitle;
    this.profileEditLookingFor = profileEditLookingFor;
    this.profileEditLookingForAdd = profileEditLookingForAdd;
    this.profileEditLookingForArrow = profileEditLookingForArrow;
    this.profileEditLookingForFr = profileEditLookingForFr;
    this.profileEditLookingForTitle = profileEditLookingForTitle;
    this.profileEditMain = profileEditMain;
    this.profileEditNick = profileEditNick;
    this.profileEditNickAdd = profileEditNickAdd;
    this.profileEditNickArrow = profileEditNickArrow;
    this.profileEditNickFr = profileEditNickFr;
    this.profileEditNickTitle = profileEditNickTitle;
    this.profileEditOtherRatio = profileEditOtherRatio;
    this.profileEditPhotoFr = profileEditPhotoFr;
    this.profileEditPhotoRatio = profileEditPhotoRatio;
    this.profileEditPhotos = profileEditPhotos;
    this.profileEditPreview = profileEditPreview;
    this.profileEditPreviewBtn = profileEditPreviewBtn;
    this.profileEditRelationship = profileEditRelationship;
    this.profileEditRelationshipAdd = profileEditRelationshipAdd;
    this.profileEditRelationshipArrow = profileEditRelationshipArrow;
    this.profileEditRelationshipFr = profileEditRelationshipFr;
    this.profileEditRelationshipTitle = profileEditRelationshipTitle;
    this.profileEditRole = profileEditRole;
    this.profileEditRoleAdd = profileEditRoleAdd;
    this.profileEditRoleArrow = profileEditRoleArrow;
    this.profileEditRoleFr = profileEditRoleFr;
    this.profileEditRoleTitle = profileEditRoleTitle;
    this.profileEditSeeking = profileEditSeeking;
    this.profileEditSeekingAdd = profileEditSeekingAdd;
    this.profileEditSeekingArrow = profileEditSeekingArrow;
    this.profileEditSeekingFr = profileEditSeekingFr;
    this.profileEditSeekingTitle = profileEditSeekingTitle;
    this.profileEditTop = profileEditTop;
  }

  /**
   * Returns the object that bind received, so this is the view to hand to setContentView or to add
   * to a parent. Repeated calls return the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Layout parameters declared on the root element then
   * have nothing to be resolved against until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which meets the three-argument form's rule that
    // parent must be non-null only when attaching.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when the caller wants the view attached, keeps the return value as
    // the inflated RelativeLayout itself. With true, LayoutInflater would return the parent
    // instead, and bind would search the wrong view and try to cast the parent. Supplying parent
    // still lets the inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind later throws for a missing id, the root
      // has already been added to parent and stays there.
      parent.addView(root);
    }
    // Both inflate paths converge here, so the missing-view check applies equally to freshly
    // inflated trees and to trees the caller supplies.
    return bind(root);
  }

  /**
   * rootView must be the top RelativeLayout of activity_profile_edit, since the final step casts
   * it. It must also contain every required id somewhere below it.
   */
  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block serves as an early exit. Any failed lookup jumps past the constructor call
    // to the throw after the block, and the only way to leave the block without throwing is the
    // return at its end.
    missingId: {
      // Assigned before the lookup so that, at a break, id holds exactly the id that failed.
      // Moving the assignment after the call would make the exception report the previous view's
      // id.
      id = R.id.profile_edit_about;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic return type is taken from the declared local, so a view that has this id but a
      // different class throws ClassCastException here instead of reaching the break.
      TextView profileEditAbout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAbout == null) {
        // Breaking leaves every local declared so far out of scope, and no binding object exists
        // yet, so nothing partially bound escapes.
        break missingId;
      }

      id = R.id.profile_edit_about_add;
      ImageView profileEditAboutAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAboutAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_about_fr;
      RelativeLayout profileEditAboutFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAboutFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_about_title;
      TextView profileEditAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAboutTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_back;
      ImageView profileEditBack = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBack == null) {
        break missingId;
      }

      // RelativeLayout lookups like this one need the view in the layout to be a RelativeLayout or
      // a subclass of it. A container of another class with the same id throws on the assignment
      // here instead of being reported as missing.
      id = R.id.profile_edit_basic_info;
      RelativeLayout profileEditBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBasicInfo == null) {
        break missingId;
      }

      id = R.id.profile_edit_basic_ratio;
      TextView profileEditBasicRatio = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBasicRatio == null) {
        break missingId;
      }

      id = R.id.profile_edit_birth;
      TextView profileEditBirth = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBirth == null) {
        break missingId;
      }

      id = R.id.profile_edit_birth_add;
      ImageView profileEditBirthAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBirthAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_birth_arrow;
      ImageView profileEditBirthArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBirthArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_birth_fr;
      RelativeLayout profileEditBirthFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBirthFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_birth_title;
      TextView profileEditBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBirthTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_body;
      TextView profileEditBody = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBody == null) {
        break missingId;
      }

      id = R.id.profile_edit_body_add;
      ImageView profileEditBodyAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBodyAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_body_arrow;
      ImageView profileEditBodyArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBodyArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_body_fr;
      RelativeLayout profileEditBodyFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBodyFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_body_title;
      TextView profileEditBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBodyTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_compl_ratio;
      TextView profileEditComplRatio = ViewBindings.findChildViewById(rootView, id);
      if (profileEditComplRatio == null) {
        break missingId;
      }

      id = R.id.profile_edit_fantasy;
      TextView profileEditFantasy = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFantasy == null) {
        break missingId;
      }

      id = R.id.profile_edit_fantasy_add;
      ImageView profileEditFantasyAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFantasyAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_fantasy_arrow;
      ImageView profileEditFantasyArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFantasyArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_fantasy_fr;
      RelativeLayout profileEditFantasyFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFantasyFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_fantasy_title;
      TextView profileEditFantasyTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFantasyTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_gender;
      TextView profileEditGender = ViewBindings.findChildViewById(rootView, id);
      if (profileEditGender == null) {
        break missingId;
      }

      id = R.id.profile_edit_gender_add;
      ImageView profileEditGenderAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditGenderAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_gender_arrow;
      ImageView profileEditGenderArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditGenderArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_gender_fr;
      RelativeLayout profileEditGenderFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditGenderFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_gender_title;
      TextView profileEditGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditGenderTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_height;
      TextView profileEditHeight = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeight == null) {
        break missingId;
      }

      id = R.id.profile_edit_height_add;
      ImageView profileEditHeightAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeightAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_height_arrow;
      ImageView profileEditHeightArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeightArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_height_fr;
      RelativeLayout profileEditHeightFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeightFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_height_title;
      TextView profileEditHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeightTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_hiv;
      TextView profileEditHiv = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHiv == null) {
        break missingId;
      }

      id = R.id.profile_edit_hiv_add;
      ImageView profileEditHivAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHivAdd == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id, so when several ids are missing only the first in
      // that order is reported. For example, if both profile_edit_hiv_arrow and
      // profile_edit_seeking are absent, every lookup up to profile_edit_hiv_add succeeds, id is
      // set to profile_edit_hiv_arrow, that lookup returns null and the exception names it; the
      // seeking id goes unreported until the first one is fixed.
      id = R.id.profile_edit_hiv_arrow;
      ImageView profileEditHivArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHivArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_hiv_fr;
      RelativeLayout profileEditHivFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHivFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_hiv_title;
      TextView profileEditHivTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHivTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_loc;
      TextView profileEditLoc = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLoc == null) {
        break missingId;
      }

      id = R.id.profile_edit_loc_add;
      ImageView profileEditLocAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLocAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_loc_arrow;
      ImageView profileEditLocArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLocArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_loc_fr;
      RelativeLayout profileEditLocFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLocFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_loc_title;
      TextView profileEditLocTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLocTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_looking_for;
      TextView profileEditLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLookingFor == null) {
        break missingId;
      }

      id = R.id.profile_edit_looking_for_add;
      ImageView profileEditLookingForAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLookingForAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_looking_for_arrow;
      ImageView profileEditLookingForArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLookingForArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_looking_for_fr;
      RelativeLayout profileEditLookingForFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLookingForFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_looking_for_title;
      TextView profileEditLookingForTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLookingForTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_main;
      ScrollView profileEditMain = ViewBindings.findChildViewById(rootView, id);
      if (profileEditMain == null) {
        break missingId;
      }

      // How deeply a view is nested does not matter here: a view inside the ScrollView is found
      // the same way as a direct child of the root, because the search covers the whole subtree
      // below rootView.
      id = R.id.profile_edit_nick;
      TextView profileEditNick = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNick == null) {
        break missingId;
      }

      id = R.id.profile_edit_nick_add;
      ImageView profileEditNickAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNickAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_nick_arrow;
      ImageView profileEditNickArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNickArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_nick_fr;
      RelativeLayout profileEditNickFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNickFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_nick_title;
      TextView profileEditNickTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNickTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_other_ratio;
      TextView profileEditOtherRatio = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOtherRatio == null) {
        break missingId;
      }

      id = R.id.profile_edit_photo_fr;
      RelativeLayout profileEditPhotoFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPhotoFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_photo_ratio;
      TextView profileEditPhotoRatio = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPhotoRatio == null) {
        break missingId;
      }

      // The RecyclerView is found like any other view. Its item views are created later by its
      // adapter and are not bound here, so ids inside item layouts cannot be reached through this
      // class.
      id = R.id.profile_edit_photos;
      RecyclerView profileEditPhotos = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPhotos == null) {
        break missingId;
      }

      id = R.id.profile_edit_preview;
      FrameLayout profileEditPreview = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPreview == null) {
        break missingId;
      }

      id = R.id.profile_edit_preview_btn;
      ImageView profileEditPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPreviewBtn == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship;
      TextView profileEditRelationship = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationship == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship_add;
      ImageView profileEditRelationshipAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationshipAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship_arrow;
      ImageView profileEditRelationshipArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationshipArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship_fr;
      RelativeLayout profileEditRelationshipFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationshipFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship_title;
      TextView profileEditRelationshipTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationshipTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_role;
      TextView profileEditRole = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRole == null) {
        break missingId;
      }

      id = R.id.profile_edit_role_add;
      ImageView profileEditRoleAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRoleAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_role_arrow;
      ImageView profileEditRoleArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRoleArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_role_fr;
      RelativeLayout profileEditRoleFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRoleFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_role_title;
      TextView profileEditRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRoleTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_seeking;
      TextView profileEditSeeking = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSeeking == null) {
        break missingId;
      }

      id = R.id.profile_edit_seeking_add;
      ImageView profileEditSeekingAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSeekingAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_seeking_arrow;
      ImageView profileEditSeekingArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSeekingArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_seeking_fr;
      RelativeLayout profileEditSeekingFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSeekingFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_seeking_title;
      TextView profileEditSeekingTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSeekingTitle == null) {
        break missingId;
      }

      // The last required id. Reaching the return below proves that every lookup above returned
      // non-null, which is what makes the @NonNull annotations on the fields hold.
      id = R.id.profile_edit_top;
      RelativeLayout profileEditTop = ViewBindings.findChildViewById(rootView, id);
      if (profileEditTop == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all the child lookups have succeeded. The arguments must
      // follow the constructor's parameter order exactly.
      return new ActivityProfileEditBinding((RelativeLayout) rootView, profileEditAbout,
          profileEditAboutAdd, profileEditAboutFr, profileEditAboutTitle, profileEditBack,
          profileEditBasicInfo, profileEditBasicRatio, profileEditBirth, profileEditBirthAdd,
          profileEditBirthArrow, profileEditBirthFr, profileEditBirthTitle, profileEditBody,
          profileEditBodyAdd, profileEditBodyArrow, profileEditBodyFr, profileEditBodyTitle,
          profileEditComplRatio, profileEditFantasy, profileEditFantasyAdd, profileEditFantasyArrow,
          profileEditFantasyFr, profileEditFantasyTitle, profileEditGender, profileEditGenderAdd,
          profileEditGenderArrow, profileEditGenderFr, profileEditGenderTitle, profileEditHeight,
          profileEditHeightAdd, profileEditHeightArrow, profileEditHeightFr, profileEditHeightTitle,
          profileEditHiv, profileEditHivAdd, profileEditHivArrow, profileEditHivFr,
          profileEditHivTitle, profileEditLoc, profileEditLocAdd, profileEditLocArrow,
          profileEditLocFr, profileEditLocTitle, profileEditLookingFor, profileEditLookingForAdd,
          profileEditLookingForArrow, profileEditLookingForFr, profileEditLookingForTitle,
          profileEditMain, profileEditNick, profileEditNickAdd, profileEditNickArrow,
          profileEditNickFr, profileEditNickTitle, profileEditOtherRatio, profileEditPhotoFr,
          profileEditPhotoRatio, profileEditPhotos, profileEditPreview, profileEditPreviewBtn,
          profileEditRelationship, profileEditRelationshipAdd, profileEditRelationshipArrow,
          profileEditRelationshipFr, profileEditRelationshipTitle, profileEditRole,
          profileEditRoleAdd, profileEditRoleArrow, profileEditRoleFr, profileEditRoleTitle,
          profileEditSeeking, profileEditSeekingAdd, profileEditSeekingArrow, profileEditSeekingFr,
          profileEditSeekingTitle, profileEditTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing profile_edit_nick_fr is reported as the package prefix
    // followed by :id/profile_edit_nick_fr.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to handle it. A layout that
    // lacks any required id fails at bind time rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
