/*
 * Builds one view tree per dialog in the constructor from a Builder's settings, then moves it in
 * and out of the activity. show adds rootView to the activity's android.R.id.content frame and
 * plays the in animation; dismiss plays the out animation and posts the removal to a main-thread
 * handler for when it ends. The showing flag guards both calls, and show cancels any removal still
 * pending, so a dialog reopened mid-dismiss is not torn down. When the builder has an
 * OnClickListener, every id'd view in the holder's layout reports its taps to it.
 */
package com.zalrivik.transhookup.transd.presentation.view.dialog.plus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zalrivik.transhookup.transd.R;

/**
 * A dialog drawn inside the activity's own content view (dialog_base_container): a background
 * layer over the screen and the holder's content placed at the top, bottom or centre, with
 * margins and in/out animations. A tap on the background or the back key closes a cancelable
 * dialog.
 */
public class DialogPlus {

    public enum Gravity {
        TOP, BOTTOM, CENTER
    }

    /**
     * ARGB colour of the background when a background is wanted.
     */
    private static final int DIM_COLOR = 0x80000000;

    private final Context context;
    private final ViewHolder holder;
    private final boolean cancelable;
    private final boolean multiple;
    /**
     * Resolved in the constructor: a builder value of 0 picks the default for the gravity, so
     * BOTTOM gives popmenu_up and popmenu_down.
     */
    private final int inAnimation;
    private final int outAnimation;
    private final OnClickListener onClickListener;

    /**
     * Inflated once and added again on each show.
     */
    private final ViewGroup rootView;
    private final FrameLayout contentContainer;
    /**
     * Runs the delayed removal from dismiss; show clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showing;

    protected DialogPlus(Builder builder) {
        context = builder.context;
        holder = builder.holder;
        cancelable = builder.cancelable;
        multiple = builder.multiple;
        onClickListener = builder.onClickListener;
        inAnimation = builder.inAnimation != 0 ? builder.inAnimation : defaultInAnimation(builder.gravity);
        outAnimation = builder.outAnimation != 0 ? builder.outAnimation : defaultOutAnimation(builder.gravity);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so its params are set here for the FrameLayout it will join.
        rootView = (ViewGroup) inflater.inflate(R.layout.dialog_base_container, null, false);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = rootView.findViewById(R.id.content_container);
        rootView.findViewById(R.id.top_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.bottom_view).setVisibility(View.GONE);

        // The background covers the screen; a multiple dialog has none, so the screen under it
        // (and other dialogs) stay usable.
        View background = rootView.findViewById(R.id.background);
        background.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (multiple) {
            background.setVisibility(View.GONE);
        } else {
            background.setBackgroundColor(builder.hasBackground ? DIM_COLOR : 0);
            // A non-cancelable dialog still takes these taps, which then do nothing.
            background.setOnClickListener(v -> {
                if (cancelable) {
                    dismiss();
                }
            });
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anything but TOP or CENTER pins the content to the bottom.
        switch (builder.gravity) {
            case TOP:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case CENTER:
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            default:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
        }
        // Margins in the order left, top, right, bottom, as the builder stores them.
        params.setMargins(builder.margins[0], builder.margins[1], builder.margins[2], builder.margins[3]);
        contentContainer.setLayoutParams(params);
        // Taps on the content's empty space must not reach the background.
        contentContainer.setClickable(true);
        // The builder must have set a holder; a null one fails here.
        contentContainer.addView(holder.getView(inflater, contentContainer));

        if (onClickListener != null) {
            bindClickListener(holder.getInflatedView());
        }

        if (!multiple) {
            rootView.setFocusableInTouchMode(true);
            // Needs focus, which show requests. Both the down and the up of the back key are
            // consumed so the activity doesn't also act on it; only the up closes, and a
            // non-cancelable dialog just swallows the key.
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP && cancelable) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            });
        }
    }

    // Every id'd view of the holder reports its taps; AdapterViews take no click listener and
    // their items are wired by the dialogs themselves.
    private void bindClickListener(View view) {
        // Returns before visiting the AdapterView's children as well, so its items get no listener
        // here.
        if (view instanceof AdapterView) {
            return;
        }
        // Views without an id get no listener, but their children are still visited; an id'd group
        // gets one, and so do its id'd children.
        if (view.getId() != View.NO_ID) {
            view.setOnClickListener(v -> onClickListener.onClick(DialogPlus.this, v));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClickListener(group.getChildAt(i));
            }
        }
    }

    private static int defaultInAnimation(Gravity gravity) {
        switch (gravity) {
            case TOP:
                return R.anim.slide_in_top;
            case CENTER:
                return R.anim.fade_in_center;
            default:
                return R.anim.popmenu_up;
        }
    }

    private static int defaultOutAnimation(Gravity gravity) {
        switch (gravity) {
            case TOP:
                return R.anim.slide_out_top;
            case CENTER:
                return R.anim.fade_out;
            default:
                return R.anim.popmenu_down;
        }
    }

    private static Activity findActivity(Context context) {
        // Walks the wrapper chain, such as a themed wrapper around an activity; a non-activity
        // context such as the application yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Adds the dialog over the activity's content. The context given to the builder must be an
     * activity (or wrap one) that is not finishing.
     */
    public void show() {
        if (showing) {
            return;
        }
        Activity activity = findActivity(context);
        // Without a live activity nothing happens, and showing stays false.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Cancels a removal still pending from a dismiss, so a quick reopen stays on screen.
        handler.removeCallbacksAndMessages(null);
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        ViewGroup decorContent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Added last, so it draws above the activity's layout.
        decorContent.addView(rootView);
        showing = true;
        // Clears a fill-after out animation left from a dismiss before the in animation starts.
        contentContainer.clearAnimation();
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context, inAnimation));
        if (!multiple) {
            // Focus lets the key listener receive the back key.
            rootView.requestFocus();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Plays the out animation and then removes the dialog. isShowing turns false at once.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        // Cleared at once, so a second dismiss does nothing and show may add the view again during
        // the animation.
        showing = false;
        Animation out = AnimationUtils.loadAnimation(context, outAnimation);
        // Holds the content at the animation's end state until it is removed, so it doesn't flash
        // back.
        out.setFillAfter(true);
        contentContainer.startAnimation(out);
        // Removal waits out the animation's start offset plus its duration: 300 ms with no offset
        // removes it 300 ms later.
        handler.postDelayed(() -> {
            // Clearing the animation first lets the next show start from a plain state.
            contentContainer.clearAnimation();
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }, out.getDuration() + out.getStartOffset());
    }

    /**
     * The holder's inflated layout.
     */
    public View getHolderView() {
        return holder.getInflatedView();
    }

    public View findViewById(int id) {
        // Searches only the content container, not the background or the hidden top and bottom
        // views.
        return contentContainer.findViewById(id);
    }

    public static class Builder {
        private final Context context;
        private ViewHolder holder;
        /**
         * Defaults are bottom, cancelable, dimmed background, single dialog, zero margins and the
         * default animations.
         */
        private Gravity gravity = Gravity.BOTTOM;
        private boolean cancelable = true;
        private boolean hasBackground = true;
        private boolean multiple = false;
        private final int[] margins = new int[4];
        private int inAnimation;
        private int outAnimation;
        private OnClickListener onClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentHolder(ViewHolder holder) {
            this.holder = holder;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * false leaves the background transparent; it still takes the taps outside the content.
         */
        public Builder setHasBackground(boolean hasBackground) {
            this.hasBackground = hasBackground;
            return this;
        }

        /**
         * true makes the dialog one of several that may show at once: it has no background and
         * leaves the screen under it usable.
         */
        public Builder setMultiple(boolean multiple) {
            this.multiple = multiple;
            return this;
        }

        /**
         * Margins of the content, in px.
         */
        public Builder setMargins(int left, int top, int right, int bottom) {
            margins[0] = left;
            margins[1] = top;
            margins[2] = right;
            margins[3] = bottom;
            return this;
        }

        public Builder setInAnimation(int animResource) {
            this.inAnimation = animResource;
            return this;
        }

        public Builder setOutAnimation(int animResource) {
            this.outAnimation = animResource;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public DialogPlus create() {
            // Builds the whole view tree now; nothing is attached until show.
            return new DialogPlus(this);
        }
    }
}
