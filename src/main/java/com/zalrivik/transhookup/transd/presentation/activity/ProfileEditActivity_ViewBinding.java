/*
 * Connects ProfileEditActivity to its profile editing layout through ButterKnife. The constructor
 * first fills the activity's display fields: a scroll view, a preview view, the album
 * RecyclerView, a text view plus an add icon per profile attribute, and three ratio text views. It
 * then attaches a debounced click listener to each attribute's frame and to the back and preview
 * buttons, each calling one no-argument handler on the activity. Frames and buttons are stored
 * here only so unbind can remove their listeners; unbind may run once after construction and nulls
 * the activity's fields, detaches every listener and drops the stored views.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which treats a null value as proof the bindings were already
   * released.
   */
  private ProfileEditActivity target;

  /**
   * This field and the fourteen below each hold a view that received a click listener but is not
   * set on the activity; unbind reads them to pass null to setOnClickListener.
   */
  private View viewNickFrame;

  private View viewAboutFrame;

  private View viewGenderFrame;

  private View viewBirthFrame;

  private View viewLocationFrame;

  private View viewHeightFrame;

  private View viewBodyFrame;

  private View viewRelationshipFrame;

  private View viewHivFrame;

  private View viewSeekingFrame;

  private View viewLookingForFrame;

  private View viewRoleFrame;

  private View viewFantasyFrame;

  private View viewBack;

  private View viewPreviewButton;

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before this
    // constructor; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first missing id or wrong type with an
   * IllegalStateException, leaving any activity fields already assigned in place.
   */
  public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
    this.target = target;

    // Reused as scratch for each click target below; each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType both checks presence and casts, so a layout view of another class
    // fails here with a message naming the field.
    target.profileMainView = Utils.findRequiredViewAsType(source, R.id.profile_edit_main, "field 'profileMainView'", ScrollView.class);
    // Bound as plain View without a cast, as are the add icons, so their layout class is not
    // checked.
    target.previewView = Utils.findRequiredView(source, R.id.profile_edit_preview, "field 'previewView'");
    target.aboutMeView = Utils.findRequiredViewAsType(source, R.id.profile_edit_about, "field 'aboutMeView'", TextView.class);
    target.aboutMeAddIcon = Utils.findRequiredView(source, R.id.profile_edit_about_add, "field 'aboutMeAddIcon'");
    // The cast requires the layout element to be an androidx RecyclerView or a subclass.
    target.albumGridView = Utils.findRequiredViewAsType(source, R.id.profile_edit_photos, "field 'albumGridView'", RecyclerView.class);
    target.nickView = Utils.findRequiredViewAsType(source, R.id.profile_edit_nick, "field 'nickView'", TextView.class);
    target.nickAddIcon = Utils.findRequiredView(source, R.id.profile_edit_nick_add, "field 'nickAddIcon'");
    target.genderView = Utils.findRequiredViewAsType(source, R.id.profile_edit_gender, "field 'genderView'", TextView.class);
    target.genderAddIcon = Utils.findRequiredView(source, R.id.profile_edit_gender_add, "field 'genderAddIcon'");
    target.birthView = Utils.findRequiredViewAsType(source, R.id.profile_edit_birth, "field 'birthView'", TextView.class);
    target.birthAddIcon = Utils.findRequiredView(source, R.id.profile_edit_birth_add, "field 'birthAddIcon'");
    target.locationView = Utils.findRequiredViewAsType(source, R.id.profile_edit_loc, "field 'locationView'", TextView.class);
    target.locationAddIcon = Utils.findRequiredView(source, R.id.profile_edit_loc_add, "field 'locationAddIcon'");
    target.heightView = Utils.findRequiredViewAsType(source, R.id.profile_edit_height, "field 'heightView'", TextView.class);
    target.heightAddIcon = Utils.findRequiredView(source, R.id.profile_edit_height_add, "field 'heightAddIcon'");
    target.bodyTypeView = Utils.findRequiredViewAsType(source, R.id.profile_edit_body, "field 'bodyTypeView'", TextView.class);
    target.bodyAddIcon = Utils.findRequiredView(source, R.id.profile_edit_body_add, "field 'bodyAddIcon'");
    target.relationshipView = Utils.findRequiredViewAsType(source, R.id.profile_edit_relationship, "field 'relationshipView'", TextView.class);
    target.relationshipAddIcon = Utils.findRequiredView(source, R.id.profile_edit_relationship_add, "field 'relationshipAddIcon'");
    target.seekingView = Utils.findRequiredViewAsType(source, R.id.profile_edit_seeking, "field 'seekingView'", TextView.class);
    target.seekingAddIcon = Utils.findRequiredView(source, R.id.profile_edit_seeking_add, "field 'seekingAddIcon'");
    target.lookingForView = Utils.findRequiredViewAsType(source, R.id.profile_edit_looking_for, "field 'lookingForView'", TextView.class);
    target.lookingForAddIcon = Utils.findRequiredView(source, R.id.profile_edit_looking_for_add, "field 'lookingForAddIcon'");
    target.hivTestView = Utils.findRequiredViewAsType(source, R.id.profile_edit_hiv, "field 'hivTestView'", TextView.class);
    target.hivTestAddIcon = Utils.findRequiredView(source, R.id.profile_edit_hiv_add, "field 'hivTestAddIcon'");
    target.roleView = Utils.findRequiredViewAsType(source, R.id.profile_edit_role, "field 'roleView'", TextView.class);
    target.roleAddIcon = Utils.findRequiredView(source, R.id.profile_edit_role_add, "field 'roleAddIcon'");
    target.fantasyView = Utils.findRequiredViewAsType(source, R.id.profile_edit_fantasy, "field 'fantasyView'", TextView.class);
    target.fantasyAddIcon = Utils.findRequiredView(source, R.id.profile_edit_fantasy_add, "field 'fantasyAddIcon'");
    // The three ratio views get no listeners, so unbind only nulls them.
    target.completeRatioView = Utils.findRequiredViewAsType(source, R.id.profile_edit_compl_ratio, "field 'completeRatioView'", TextView.class);
    target.basicRatioView = Utils.findRequiredViewAsType(source, R.id.profile_edit_basic_ratio, "field 'basicRatioView'", TextView.class);
    target.otherRatioView = Utils.findRequiredViewAsType(source, R.id.profile_edit_other_ratio, "field 'otherRatioView'", TextView.class);
    // The listener goes on the view with the frame id, which is a different view from nickView, so
    // taps must land on that view to reach onNickClick.
    view = Utils.findRequiredView(source, R.id.profile_edit_nick_fr, "method 'onNickClick'");
    viewNickFrame = view;
    // DebouncingOnClickListener ignores a further click until the main thread runs its next queued
    // task, so a fast double tap reaches the handler once; the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNickClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_about_fr, "method 'onAboutMeClick'");
    viewAboutFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutMeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_gender_fr, "method 'onGenderClick'");
    viewGenderFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_birth_fr, "method 'onBirthClick'");
    viewBirthFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_loc_fr, "method 'onLocationClick'");
    viewLocationFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_height_fr, "method 'onHeightClick'");
    viewHeightFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_body_fr, "method 'onBodyClick'");
    viewBodyFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBodyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_relationship_fr, "method 'onRelationClick'");
    viewRelationshipFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_hiv_fr, "method 'onHivTestClick'");
    viewHivFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHivTestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_seeking_fr, "method 'onSeekingClick'");
    viewSeekingFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeekingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_looking_for_fr, "method 'onLookingForClick'");
    viewLookingForFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookingForClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_role_fr, "method 'onRoleClick'");
    viewRoleFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_fantasy_fr, "method 'onFantasyClick'");
    viewFantasyFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFantasyClick();
      }
    });
    // Back and preview follow the same pattern as the attribute frames: one stored view and one
    // debounced no-argument handler.
    view = Utils.findRequiredView(source, R.id.profile_edit_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_preview_btn, "method 'onPreview'");
    viewPreviewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreview();
      }
    });
  }

  /**
   * Only the target check and reset must come first; the remaining nulling steps do not depend on
   * each other.
   */
  @Override
  public void unbind() {
    ProfileEditActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, a repeat call still hits the
    // guard.
    this.target = null;

    // After this block the activity no longer references these views, and code reading them after
    // unbind gets null.
    target.profileMainView = null;
    target.previewView = null;
    target.aboutMeView = null;
    target.aboutMeAddIcon = null;
    target.albumGridView = null;
    target.nickView = null;
    target.nickAddIcon = null;
    target.genderView = null;
    target.genderAddIcon = null;
    target.birthView = null;
    target.birthAddIcon = null;
    target.locationView = null;
    target.locationAddIcon = null;
    target.heightView = null;
    target.heightAddIcon = null;
    target.bodyTypeView = null;
    target.bodyAddIcon = null;
    target.relationshipView = null;
    target.relationshipAddIcon = null;
    target.seekingView = null;
    target.seekingAddIcon = null;
    target.lookingForView = null;
    target.lookingForAddIcon = null;
    target.hivTestView = null;
    target.hivTestAddIcon = null;
    target.roleView = null;
    target.roleAddIcon = null;
    target.fantasyView = null;
    target.fantasyAddIcon = null;
    target.completeRatioView = null;
    target.basicRatioView = null;
    target.otherRatioView = null;

    // Passing null removes the debounced listener, so a click arriving after unbind no longer
    // reaches the activity through the captured target.
    viewNickFrame.setOnClickListener(null);
    viewNickFrame = null;
    viewAboutFrame.setOnClickListener(null);
    viewAboutFrame = null;
    viewGenderFrame.setOnClickListener(null);
    viewGenderFrame = null;
    viewBirthFrame.setOnClickListener(null);
    viewBirthFrame = null;
    viewLocationFrame.setOnClickListener(null);
    viewLocationFrame = null;
    viewHeightFrame.setOnClickListener(null);
    viewHeightFrame = null;
    viewBodyFrame.setOnClickListener(null);
    viewBodyFrame = null;
    viewRelationshipFrame.setOnClickListener(null);
    viewRelationshipFrame = null;
    viewHivFrame.setOnClickListener(null);
    viewHivFrame = null;
    viewSeekingFrame.setOnClickListener(null);
    viewSeekingFrame = null;
    viewLookingForFrame.setOnClickListener(null);
    viewLookingForFrame = null;
    viewRoleFrame.setOnClickListener(null);
    viewRoleFrame = null;
    viewFantasyFrame.setOnClickListener(null);
    viewFantasyFrame = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    // Last listener detached; after this the binding holds no view or activity references and
    // further unbind calls only throw.
    viewPreviewButton.setOnClickListener(null);
    viewPreviewButton = null;
  }
}
