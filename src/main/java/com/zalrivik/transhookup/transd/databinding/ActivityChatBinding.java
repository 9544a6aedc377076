/*
 * Binds the chat screen's layout to typed references for its views. inflate builds the view tree
 * from R.layout.activity_chat and hands the root to bind. bind looks up twenty-three descendant
 * views by id, stops at the first one that is absent, and otherwise passes them all with the root
 * to the private constructor. The resulting object only holds these references, so callers read
 * views from its fields instead of searching the tree. getRoot returns the tree to show or attach.
 * bind can also be called on a tree that was inflated elsewhere, as long as it has the same ids.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.ChatKeyboard;

/**
 * The constructor is private, so instances come only from bind. bind returns an instance only
 * after every lookup succeeded, so each public field is non-null whenever an instance exists.
 */
public final class ActivityChatBinding implements ViewBinding {
    /**
     * This is the same view object that was passed to bind, kept under the RelativeLayout type
     * that bind casts it to.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and assigned exactly once, in the constructor, so the
     * references never change for the life of the binding.
     */
    @NonNull
    public final ImageView chatBack;

    @NonNull
    public final RelativeLayout chatBottomSayHi;

    @NonNull
    public final TextView chatBottomSayHiText;

    @NonNull
    public final TextView chatFeedbackButton;

    /**
     * The field uses the app's own ChatKeyboard type. The view at chat_keyboard must be that class
     * or a subclass, or the typed assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ChatKeyboard chatKeyboard;

    @NonNull
    public final RecyclerView chatMessageList;

    @NonNull
    public final RelativeLayout chatNftFr;

    @NonNull
    public final LinearLayout chatNoNet;

    @NonNull
    public final TextView chatNoNetTryAgain;

    @NonNull
    public final TextView chatNtfBtn;

    @NonNull
    public final ImageView chatNtfClose;

    @NonNull
    public final RelativeLayout chatSupportFr;

    @NonNull
    public final RelativeLayout chatTop;

    @NonNull
    public final ImageView chatTopAvatar;

    @NonNull
    public final TextView chatTopLocation;

    @NonNull
    public final ImageView chatTopMore;

    @NonNull
    public final TextView chatTopNick;

    @NonNull
    public final ImageView chatTopOnlineDot;

    @NonNull
    public final TextView chatTopSupportTitle;

    @NonNull
    public final TextView chatViewProfile;

    @NonNull
    public final RelativeLayout chatWelcome;

    @NonNull
    public final ImageView chatWelcomeAvatar;

    @NonNull
    public final TextView chatWelcomeProfile;

    /**
     * The constructor stores its arguments and checks nothing itself; the non-null guarantee comes
     * entirely from the checks in bind.
     */
    private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chatBack,
            @NonNull RelativeLayout chatBottomSayHi, @NonNull TextView chatBottomSayHiText,
            @NonNull TextView chatFeedbackButton, @NonNull ChatKeyboard chatKeyboard,
            @NonNull RecyclerView chatMessageList, @NonNull RelativeLayout chatNftFr,
            @NonNull LinearLayout chatNoNet, @NonNull TextView chatNoNetTryAgain,
            @NonNull TextView chatNtfBtn, @NonNull ImageView chatNtfClose,
            @NonNull RelativeLayout chatSupportFr, @NonNull RelativeLayout chatTop,
            @NonNull ImageView chatTopAvatar, @NonNull TextView chatTopLocation,
            @NonNull ImageView chatTopMore, @NonNull TextView chatTopNick,
            @NonNull ImageView chatTopOnlineDot, @NonNull TextView chatTopSupportTitle,
            @NonNull TextView chatViewProfile, @NonNull RelativeLayout chatWelcome,
            @NonNull ImageView chatWelcomeAvatar, @NonNull TextView chatWelcomeProfile) {
        this.rootView = rootView;
        this.chatBack = chatBack;
        this.chatBottomSayHi = chatBottomSayHi;
        this.chatBottomSayHiText = chatBottomSayHiText;
        this.chatFeedbackButton = chatFeedbackButton;
        this.chatKeyboard = chatKeyboard;
        this.chatMessageList = chatMessageList;
        this.chatNftFr = chatNftFr;
        this.chatNoNet = chatNoNet;
        this.chatNoNetTryAgain = chatNoNetTryAgain;
        this.chatNtfBtn = chatNtfBtn;
        this.chatNtfClose = chatNtfClose;
        this.chatSupportFr = chatSupportFr;
        this.chatTop = chatTop;
        this.chatTopAvatar = chatTopAvatar;
        this.chatTopLocation = chatTopLocation;
        this.chatTopMore = chatTopMore;
        this.chatTopNick = chatTopNick;
        this.chatTopOnlineDot = chatTopOnlineDot;
        this.chatTopSupportTitle = chatTopSupportTitle;
        this.chatViewProfile = chatViewProfile;
        this.chatWelcome = chatWelcome;
        this.chatWelcomeAvatar = chatWelcomeAvatar;
        this.chatWelcomeProfile = chatWelcomeProfile;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // The same root is returned on every call; for an activity this is the view to pass to
        // setContentView.
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build layout params from, so the layout_
        // attributes on the root element of activity_chat have no effect until a caller attaches
        // the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false. This lets the inflater build layout
        // params that suit the parent while leaving the root detached. With attach set to true,
        // inflate would return the parent instead of the layout root, and bind would then search
        // the wrong tree.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Every failed lookup breaks out of this labeled block, which skips the return and reaches
        // the throw with id still holding the id that failed. Only a tree in which all
        // twenty-three lookups succeed reaches the constructor.
        missingId: {
            id = R.id.chat_back;
            // findChildViewById searches the descendants of rootView. Its generic result takes the
            // type of the variable, so a view of the wrong class at this id fails here with a
            // ClassCastException, not with a null.
            ImageView chatBack = ViewBindings.findChildViewById(rootView, id);
            if (chatBack == null) {
                break missingId;
            }

            id = R.id.chat_bottom_say_hi;
            RelativeLayout chatBottomSayHi = ViewBindings.findChildViewById(rootView, id);
            if (chatBottomSayHi == null) {
                break missingId;
            }

            id = R.id.chat_bottom_say_hi_text;
            TextView chatBottomSayHiText = ViewBindings.findChildViewById(rootView, id);
            if (chatBottomSayHiText == null) {
                break missingId;
            }

            id = R.id.chat_feedback_button;
            TextView chatFeedbackButton = ViewBindings.findChildViewById(rootView, id);
            if (chatFeedbackButton == null) {
                break missingId;
            }

            id = R.id.chat_keyboard;
            ChatKeyboard chatKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (chatKeyboard == null) {
                break missingId;
            }

            id = R.id.chat_message_list;
            RecyclerView chatMessageList = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageList == null) {
                break missingId;
            }

            id = R.id.chat_nft_fr;
            RelativeLayout chatNftFr = ViewBindings.findChildViewById(rootView, id);
            if (chatNftFr == null) {
                break missingId;
            }

            id = R.id.chat_no_net;
            LinearLayout chatNoNet = ViewBindings.findChildViewById(rootView, id);
            if (chatNoNet == null) {
                break missingId;
            }

            id = R.id.chat_no_net_try_again;
            TextView chatNoNetTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (chatNoNetTryAgain == null) {
                break missingId;
            }

            id = R.id.chat_ntf_btn;
            TextView chatNtfBtn = ViewBindings.findChildViewById(rootView, id);
            if (chatNtfBtn == null) {
                break missingId;
            }

            id = R.id.chat_ntf_close;
            ImageView chatNtfClose = ViewBindings.findChildViewById(rootView, id);
            if (chatNtfClose == null) {
                break missingId;
            }

            id = R.id.chat_support_fr;
            RelativeLayout chatSupportFr = ViewBindings.findChildViewById(rootView, id);
            if (chatSupportFr == null) {
                break missingId;
            }

            id = R.id.chat_top;
            RelativeLayout chatTop = ViewBindings.findChildViewById(rootView, id);
            if (chatTop == null) {
                break missingId;
            }

            id = R.id.chat_top_avatar;
            ImageView chatTopAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chatTopAvatar == null) {
                break missingId;
            }

            id = R.id.chat_top_location;
            TextView chatTopLocation = ViewBindings.findChildViewById(rootView, id);
            if (chatTopLocation == null) {
                break missingId;
            }

            id = R.id.chat_top_more;
            ImageView chatTopMore = ViewBindings.findChildViewById(rootView, id);
            if (chatTopMore == null) {
                break missingId;
            }

            id = R.id.chat_top_nick;
            TextView chatTopNick = ViewBindings.findChildViewById(rootView, id);
            if (chatTopNick == null) {
                break missingId;
            }

            id = R.id.chat_top_online_dot;
            ImageView chatTopOnlineDot = ViewBindings.findChildViewById(rootView, id);
            if (chatTopOnlineDot == null) {
                break missingId;
            }

            id = R.id.chat_top_support_title;
            TextView chatTopSupportTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatTopSupportTitle == null) {
                break missingId;
            }

            id = R.id.chat_view_profile;
            TextView chatViewProfile = ViewBindings.findChildViewById(rootView, id);
            if (chatViewProfile == null) {
                break missingId;
            }

            id = R.id.chat_welcome;
            RelativeLayout chatWelcome = ViewBindings.findChildViewById(rootView, id);
            if (chatWelcome == null) {
                break missingId;
            }

            id = R.id.chat_welcome_avatar;
            ImageView chatWelcomeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chatWelcomeAvatar == null) {
                break missingId;
            }

            // Lookups run in field order, and only the first failure is reported. For example, if
            // both chat_top and chat_welcome_profile are absent, the error names chat_top, and
            // chat_welcome_profile is never looked up.
            id = R.id.chat_welcome_profile;
            TextView chatWelcomeProfile = ViewBindings.findChildViewById(rootView, id);
            if (chatWelcomeProfile == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout. A root of another type can
            // pass every lookup and still fail here with a ClassCastException.
            return new ActivityChatBinding((RelativeLayout) rootView, chatBack, chatBottomSayHi,
                    chatBottomSayHiText, chatFeedbackButton, chatKeyboard, chatMessageList,
                    chatNftFr, chatNoNet, chatNoNetTryAgain, chatNtfBtn, chatNtfClose, chatSupportFr,
                    chatTop, chatTopAvatar, chatTopLocation, chatTopMore, chatTopNick,
                    chatTopOnlineDot, chatTopSupportTitle, chatViewProfile, chatWelcome,
                    chatWelcomeAvatar, chatWelcomeProfile);
        }
        // getResourceName gives the full package:type/entry name of the failed id, so the message
        // identifies the exact view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the chat_no_net lookup failed, the message ends in id/chat_no_net. The
        // exception is unchecked, so it propagates out of inflate as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
