/*
 * Binds the feedback screen's layout to typed references for its views. inflate builds the view
 * tree from R.layout.activity_feedback and hands the root to bind. bind looks up twenty-two
 * descendant views by id in a fixed order and aborts with an exception at the first one that is
 * absent. When every lookup succeeds, it passes the views and the root to the private constructor,
 * which only stores them. Callers then read each view from a public final field, and getRoot
 * returns the tree to display or add to a container.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Because the constructor is private and bind only returns after all of its checks pass, no
 * instance can exist with a null view field.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * This holds the view that was given to bind, narrowed to RelativeLayout by the cast in bind,
     * and is exposed through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView feedbackBack;

    @NonNull
    public final TextView feedbackContentCounter;

    /**
     * The view at feedback_content_input must be an EditText or a subclass of it; any other class
     * makes the typed assignment in bind throw a ClassCastException.
     */
    @NonNull
    public final EditText feedbackContentInput;

    @NonNull
    public final TextView feedbackContentTitle;

    /**
     * The three numbered groups that follow each consist of a RelativeLayout and two ImageViews,
     * with ids built from the same number. bind checks each group in that order: container, then
     * _del, then _img.
     */
    @NonNull
    public final RelativeLayout feedbackScrshot1;

    @NonNull
    public final ImageView feedbackScrshot1Del;

    @NonNull
    public final ImageView feedbackScrshot1Img;

    @NonNull
    public final RelativeLayout feedbackScrshot2;

    @NonNull
    public final ImageView feedbackScrshot2Del;

    @NonNull
    public final ImageView feedbackScrshot2Img;

    @NonNull
    public final RelativeLayout feedbackScrshot3;

    @NonNull
    public final ImageView feedbackScrshot3Del;

    @NonNull
    public final ImageView feedbackScrshot3Img;

    @NonNull
    public final TextView feedbackScrshotTitle;

    @NonNull
    public final TextView feedbackSubmit;

    @NonNull
    public final TextView feedbackTitle;

    @NonNull
    public final TextView feedbackTopLink;

    /**
     * This field is typed as plain View, so any view class placed at feedback_top_new_indicator is
     * accepted without a cast failure.
     */
    @NonNull
    public final View feedbackTopNewIndicator;

    @NonNull
    public final LinearLayout feedbackTypeFr;

    @NonNull
    public final TextView feedbackTypeProduct;

    @NonNull
    public final TextView feedbackTypeQuestion;

    @NonNull
    public final TextView feedbackTypeTile;

    /**
     * The constructor has no checks of its own and simply copies each argument into its field; it
     * trusts bind to have rejected missing views.
     */
    private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView feedbackBack,
            @NonNull TextView feedbackContentCounter, @NonNull EditText feedbackContentInput,
            @NonNull TextView feedbackContentTitle, @NonNull RelativeLayout feedbackScrshot1,
            @NonNull ImageView feedbackScrshot1Del, @NonNull ImageView feedbackScrshot1Img,
            @NonNull RelativeLayout feedbackScrshot2, @NonNull ImageView feedbackScrshot2Del,
            @NonNull ImageView feedbackScrshot2Img, @NonNull RelativeLayout feedbackScrshot3,
            @NonNull ImageView feedbackScrshot3Del, @NonNull ImageView feedbackScrshot3Img,
            @NonNull TextView feedbackScrshotTitle, @NonNull TextView feedbackSubmit,
            @NonNull TextView feedbackTitle, @NonNull TextView feedbackTopLink,
            @NonNull View feedbackTopNewIndicator, @NonNull LinearLayout feedbackTypeFr,
            @NonNull TextView feedbackTypeProduct, @NonNull TextView feedbackTypeQuestion,
            @NonNull TextView feedbackTypeTile) {
        this.rootView = rootView;
        this.feedbackBack = feedbackBack;
        this.feedbackContentCounter = feedbackContentCounter;
        this.feedbackContentInput = feedbackContentInput;
        this.feedbackContentTitle = feedbackContentTitle;
        this.feedbackScrshot1 = feedbackScrshot1;
        this.feedbackScrshot1Del = feedbackScrshot1Del;
        this.feedbackScrshot1Img = feedbackScrshot1Img;
        this.feedbackScrshot2 = feedbackScrshot2;
        this.feedbackScrshot2Del = feedbackScrshot2Del;
        this.feedbackScrshot2Img = feedbackScrshot2Img;
        this.feedbackScrshot3 = feedbackScrshot3;
        this.feedbackScrshot3Del = feedbackScrshot3Del;
        this.feedbackScrshot3Img = feedbackScrshot3Img;
        this.feedbackScrshotTitle = feedbackScrshotTitle;
        this.feedbackSubmit = feedbackSubmit;
        this.feedbackTitle = feedbackTitle;
        this.feedbackTopLink = feedbackTopLink;
        this.feedbackTopNewIndicator = feedbackTopNewIndicator;
        this.feedbackTypeFr = feedbackTypeFr;
        this.feedbackTypeProduct = feedbackTypeProduct;
        this.feedbackTypeQuestion = feedbackTypeQuestion;
        this.feedbackTypeTile = feedbackTypeTile;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Repeated calls return the same root object; an activity would pass it to setContentView.
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root element of activity_feedback are
        // not applied when inflating, because LayoutInflater has no parent to build layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can generate fitting layout params, while
        // attach stays false. With attach set to true, inflate would return the parent rather than
        // the layout root, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is bound after it has been added, so a failed lookup can leave the root already
        // inside parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // A break from any check leaves this labeled block with id still holding the failed id,
        // skips the return, and falls through to the throw below. Reaching the return means all
        // twenty-two views were found.
        missingId: {
            id = R.id.feedback_back;
            // findChildViewById searches rootView's descendants. The generic result is cast to the
            // declared type on assignment, so a missing view yields null, while a view of the
            // wrong class throws instead.
            ImageView feedbackBack = ViewBindings.findChildViewById(rootView, id);
            if (feedbackBack == null) {
                break missingId;
            }

            id = R.id.feedback_content_counter;
            TextView feedbackContentCounter = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContentCounter == null) {
                break missingId;
            }

            id = R.id.feedback_content_input;
            EditText feedbackContentInput = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContentInput == null) {
                break missingId;
            }

            id = R.id.feedback_content_title;
            TextView feedbackContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContentTitle == null) {
                break missingId;
            }

            id = R.id.feedback_scrshot_1;
            RelativeLayout feedbackScrshot1 = ViewBindings.findChildViewById(rootView, id);
            if (feedbackScrshot1 == null) {
                break missingId;
            }

            id = R.id.feedback_scrshot_1_del;
            ImageView feedbackScrshot1Del = ViewBindings.findChildViewById(rootView, id);
            if (feedbackScrshot1Del == null) {
                break missingId;
            }

            id = R.id.feedback_scrshot_1_img;
            ImageView feedbackScrshot1Img = ViewBindings.findChildViewById(rootView, id);
            if (feedbackScrshot1Img == null) {
                break missingId;
            }

            id = R.id.feedback_scrshot_2;
            RelativeLayout feedbackScrshot2 = ViewBindings.findChildViewById(rootView, id);
            if (feedbackScrshot2 == null) {
                break missingId;
            }

            id = R.id.feedback_scrshot_2_del;
            ImageView feedbackScrshot2Del = ViewBindings.findChildViewById(rootView, id);
            if (feedbackScrshot2Del == null) {
                break missingId;
            }

            id = R.id.feedback_scrshot_2_img;
            ImageView feedbackScrshot2Img = ViewBindings.findChildViewById(rootView, id);
            if (feedbackScrshot2Img == null) {
                break missingId;
            }

            id = R.id.feedback_scrshot_3;
            RelativeLayout feedbackScrshot3 = ViewBindings.findChildViewById(rootView, id);
            if (feedbackScrshot3 == null) {
                break missingId;
            }

            id = R.id.feedback_scrshot_3_del;
            ImageView feedbackScrshot3Del = ViewBindings.findChildViewById(rootView, id);
            if (feedbackScrshot3Del == null) {
                break missingId;
            }

            id = R.id.feedback_scrshot_3_img;
            ImageView feedbackScrshot3Img = ViewBindings.findChildViewById(rootView, id);
            if (feedbackScrshot3Img == null) {
                break missingId;
            }

            id = R.id.feedback_scrshot_title;
            TextView feedbackScrshotTitle = ViewBindings.findChildViewById(rootView, id);
            if (feedbackScrshotTitle == null) {
                break missingId;
            }

            id = R.id.feedback_submit;
            TextView feedbackSubmit = ViewBindings.findChildViewById(rootView, id);
            if (feedbackSubmit == null) {
                break missingId;
            }

            id = R.id.feedback_title;
            TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTitle == null) {
                break missingId;
            }

            id = R.id.feedback_top_link;
            TextView feedbackTopLink = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTopLink == null) {
                break missingId;
            }

            id = R.id.feedback_top_new_indicator;
            View feedbackTopNewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTopNewIndicator == null) {
                break missingId;
            }

            id = R.id.feedback_type_fr;
            LinearLayout feedbackTypeFr = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTypeFr == null) {
                break missingId;
            }

            id = R.id.feedback_type_product;
            TextView feedbackTypeProduct = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTypeProduct == null) {
                break missingId;
            }

            id = R.id.feedback_type_question;
            TextView feedbackTypeQuestion = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTypeQuestion == null) {
                break missingId;
            }

            // Since checks stop at the first failure, only one id is ever reported. For example,
            // if both feedback_submit and feedback_type_tile are absent, the error names
            // feedback_submit.
            id = R.id.feedback_type_tile;
            TextView feedbackTypeTile = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTypeTile == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all lookups. A tree whose root is
            // another type therefore passes every check and then fails here with a
            // ClassCastException.
            return new ActivityFeedbackBinding((RelativeLayout) rootView, feedbackBack,
                    feedbackContentCounter, feedbackContentInput, feedbackContentTitle,
                    feedbackScrshot1, feedbackScrshot1Del, feedbackScrshot1Img, feedbackScrshot2,
                    feedbackScrshot2Del, feedbackScrshot2Img, feedbackScrshot3, feedbackScrshot3Del,
                    feedbackScrshot3Img, feedbackScrshotTitle, feedbackSubmit, feedbackTitle,
                    feedbackTopLink, feedbackTopNewIndicator, feedbackTypeFr, feedbackTypeProduct,
                    feedbackTypeQuestion, feedbackTypeTile);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a failed feedback_scrshot_2_img lookup produces a message ending in
        // id/feedback_scrshot_2_img. The exception is unchecked, so callers of either inflate
        // overload receive it too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
