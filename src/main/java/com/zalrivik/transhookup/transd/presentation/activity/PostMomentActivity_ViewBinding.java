/*
 * Wires PostMomentActivity to its views with ButterKnife. The constructor looks up each required
 * view by id and writes the ones the activity reads into its fields. It also attaches listeners
 * that forward text edits, media grid taps and four button clicks to the activity's handlers.
 * Views that only carry a listener are kept here, so unbind can detach the same listeners later;
 * unbind must follow construction and run once.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.EmojiEditText;
import com.zalrivik.transhookup.transd.presentation.view.MomentKeyboard;

public class PostMomentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null value as a sign of a second call.
   */
  private PostMomentActivity target;

  private View viewMediaGrid;

  private View viewContent;

  /**
   * Kept so unbind can remove this same watcher instance from the text view.
   */
  private TextWatcher viewContentTextWatcher;

  private View viewBack;

  private View viewVideoChoice;

  private View viewPost;

  private View viewPhotoChoice;

  public PostMomentActivity_ViewBinding(PostMomentActivity target) {
    // Searches the whole window from its decor view, so the content layout must already be set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PostMomentActivity_ViewBinding(final PostMomentActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description when the id is absent from source, so
    // a layout missing the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.post_moment_content, "field 'contentInput' and method 'onContentChange'");
    target.contentInput = Utils.castView(view, R.id.post_moment_content, "field 'contentInput'", EmojiEditText.class);
    viewContent = view;
    // Only onTextChanged forwards, passing the whole current text p0; the start and count values
    // are dropped and the other two callbacks do nothing.
    viewContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onContentChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence source, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewContentTextWatcher);
    // Lookup and cast in one call; there is no listener, so no view reference is kept here.
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.moment_keyboard, "field 'mKeyboard'", MomentKeyboard.class);
    view = Utils.findRequiredView(source, R.id.media_grid, "field 'mediaGridView' and method 'onMediaItemClick'");
    target.mediaGridView = Utils.castView(view, R.id.media_grid, "field 'mediaGridView'", GridView.class);
    viewMediaGrid = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onMediaItemClick(p0, p1, p2, p3);
      }
    });
    target.countView = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'countView'", TextView.class);
    target.bottomTipView = Utils.findRequiredView(source, R.id.moment_bottom_tip, "field 'bottomTipView'");
    target.mediaChoiceFrame = Utils.findRequiredView(source, R.id.media_choice_fr, "field 'mediaChoiceFrame'");
    target.mediaChoiceVipIcon = Utils.findRequiredView(source, R.id.media_choice_vip_icon, "field 'mediaChoiceVipIcon'");
    view = Utils.findRequiredView(source, R.id.post_moment_back, "method 'onBack'");
    viewBack = view;
    // The debouncing listener drops a further click delivered before the main thread's next pass,
    // so a fast double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_button, "method 'onPost'");
    viewPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.media_choice_video, "method 'onVideoChoice'");
    viewVideoChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoChoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.media_choice_photo, "method 'onPhotoChoice'");
    viewPhotoChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoChoice();
      }
    });
  }

  @Override
  public void unbind() {
    PostMomentActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentInput = null;
    target.mKeyboard = null;
    target.mediaGridView = null;
    target.countView = null;
    target.bottomTipView = null;
    target.mediaChoiceFrame = null;
    target.mediaChoiceVipIcon = null;

    ((TextView) viewContent).removeTextChangedListener(viewContentTextWatcher);
    viewContentTextWatcher = null;
    viewContent = null;
    ((AdapterView<?>) viewMediaGrid).setOnItemClickListener(null);
    viewMediaGrid = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPost.setOnClickListener(null);
    viewPost = null;
    viewVideoChoice.setOnClickListener(null);
    viewVideoChoice = null;
    viewPhotoChoice.setOnClickListener(null);
    viewPhotoChoice = null;
  }
}
