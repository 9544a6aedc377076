/*
 * Shows one moment taken from UserInfoHolder, with a row of liker avatars, a paged comment list
 * and an emoji keyboard for posting comments. onCreate binds views and registers with EventBus,
 * then initView builds each part. A delayed auto-refresh starts loadComments, which fetches
 * comments 20 per page from moment/comment_list and appends the ones not already listed. The page
 * and lastCount fields are shared by loading, sending and showData, so adapter notifications cover
 * only the rows that were added. Posting a comment prepends it locally, raises the moment's
 * comment count and posts a MomentUpdateEvent, which this activity also receives through
 * onMomentUpdate.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.event.GiftInDetailEvent;
import com.zalrivik.transhookup.transd.event.MomentUpdateEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.view.EmojiKeyboard;
import com.zalrivik.transhookup.transd.presentation.view.MomentView;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.presentation.view.dialog.PopupMenuFactory;
import com.zalrivik.transhookup.transd.presentation.view.dialog.SendGiftDialog;
import com.zalrivik.transhookup.transd.proto.Moment;
import com.zalrivik.transhookup.transd.proto.MomentComment;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.TimeTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MomentCommentActivity extends BaseActivity {

    @BindView(R.id.moment_data)
    MomentView momentView;

    @BindView(R.id.moment_likers)
    RecyclerView likerListView;

    @BindView(R.id.comment_layout)
    SmartRefreshLayout commentLayout;

    @BindView(R.id.comment_list)
    RecyclerView commentListView;

    @BindView(R.id.comment_keyboard)
    EmojiKeyboard mKeyboard;

    /**
     * Null when UserInfoHolder holds no moment; initView, sendComment and loadComments then skip
     * the moment-dependent work.
     */
    private Moment momentData;

    private Unbinder unbinder;
    /**
     * Shared with CommentAdapter, which reads it directly, so every change must be followed by an
     * adapter notification. Loaded pages are appended and a locally sent comment goes in at index
     * 0.
     */
    private List<MomentComment> commentList = new ArrayList<>();
    /**
     * Holds at most 7 people, the same cap used by initLikerView and onMomentUpdate; LikerAdapter
     * keeps a reference to this list.
     */
    private List<People> likerList = new ArrayList<>();

    private CommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_moment_comment);

        unbinder = ButterKnife.bind(this);

        // EventBus throws if an already registered subscriber registers again, so the check guards
        // against a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must run before initView, which uses momentData to decide whether the moment and liker
        // views are built.
        initMoment();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering stops event delivery to this activity. unbind then nulls the bound views,
        // which is why later network callbacks check commentLayout, commentListView and momentView
        // for null.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so this right-to-left animation replaces the default exit
        // transition.
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    /**
     * Opens the gift dialog for the moment's sender. It then cancels delivery so further
     * subscribers of the same event don't also handle it (EventBus allows that in POSTING mode only).
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGiftEvent(GiftInDetailEvent event) {
        SendGiftDialog picker = new SendGiftDialog(this);
        // Long.parseLong throws NumberFormatException if senderId is not a decimal number. The
        // sender's nick, avatar and gender come from the moment.
        Contact contact = new Contact(Long.parseLong(momentData.senderId), momentData.senderNick, momentData.senderAvatar, momentData.senderGender, 0);
        picker.show(contact);

        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentUpdate(MomentUpdateEvent event) {
        // contains relies on People.equals to avoid showing the current user twice. A like is only
        // added while fewer than 7 avatars are shown, so with 7 already listed a new like changes
        // nothing here.
        People me = People.fromProfile(UserInfoHolder.getMyProfile());
        if (event.newData.isLiked && likerList.size() < 7 && !likerList.contains(me)) {
            likerList.add(me);
            // The layout manager is missing when initLikerView found no likers and never set one
            // up.
            if (likerListView.getLayoutManager() == null) {
                likerListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            }
            likerListView.setVisibility(View.VISIBLE);
            // A fresh adapter is set rather than notifying, so the added avatar and the newly
            // visible row are drawn together.
            likerListView.setAdapter(new LikerAdapter(this, likerList));
        }
    }

    @OnClick(R.id.moment_comment_back)
    void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.moment_comment_more)
    void onMoreClick() {
        // The owner of the moment gets a delete menu; anyone else gets block, report and cancel
        // options.
        if (BusiLogic.isOwner(momentData.senderId)) {
            PopupMenuFactory.createPopupMenu(this, R.layout.popmenu_delete_options,
                    (holder, v) -> {
                        int id = v.getId();
                        if (id == R.id.delete_btn) {
                            // After the moment is removed the screen is closed, since there is
                            // nothing left to show.
                            BusiLogic.removeMoment(this, momentData.momentId, r -> {
                                onBackPressed();
                            });
                            holder.dismiss();
                        } else if (id == R.id.cancel_btn) {
                            holder.dismiss();
                        }
                    }, true).show();
            return;
        }

        PopupMenuFactory.createPopupMenu(MomentCommentActivity.this, R.layout.popmenu_report_options,
                (holder, v) -> {
                    switch (v.getId()) {
                        case R.id.report_options_block:
                            holder.dismiss();
                            // The confirm dialog opens 300 ms after the popup is dismissed.
                            mKeyboard.postDelayed(() -> {
                                DialogFactory.showAlertDialog(MomentCommentActivity.this, getString(R.string.sure_to_block, momentData.senderNick), R.string.block, dialog -> {
                                    BusiLogic.blockUser(MomentCommentActivity.this, momentData.senderId, false, null);
                                }, R.string.cancel, dialog -> {
                                    // Do nothing
                                });
                            }, 300);
                            break;
                        case R.id.report_options_report:
                            holder.dismiss();
                            BusiLogic.openReportAbuse(MomentCommentActivity.this, momentData.senderId);
                            break;
                        case R.id.report_options_cancel:
                            holder.dismiss();
                            break;
                        default:
                            break;
                    }
                }, true).show();
    }

    private void initMoment() {
        momentData = UserInfoHolder.getMoment();
    }

    private void initView() {
        if (null != momentData) {
            initMomentView();
            initLikerView();
        }
        initCommentListView();
        initCommentLayout();
        initKeyboard();
    }

    private void initMomentView() {
        momentView.setMoment(momentData, true);
        momentView.getMoreIcon().setVisibility(View.GONE);
    }

    private void initLikerView() {
        // Copies at most MAX_SIZE likers: with 10 likers the loop adds indices 0 to 6 and stops;
        // with 3 it adds 3 and breaks at i == 3.
        final int MAX_SIZE = 7;

        int count = momentData.likerList.size();
        // Hides the row when there are no likers; onMomentUpdate can show it later.
        likerListView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

        Log.i("MomentComment", "liker count: " + count);

        if (count > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            likerListView.setLayoutManager(layoutManager);
            for (int i = 0; i < MAX_SIZE; i++) {
                if (i < count) {
                    likerList.add(momentData.likerList.get(i));
                } else {
                    break;
                }
            }
            LikerAdapter adapter = new LikerAdapter(this, likerList);
            likerListView.setAdapter(adapter);
        }
    }

    private void initCommentListView() {
        // The cast holds for RecyclerView's default item animator. Turning off change animations
        // stops changed rows from cross-fading.
        SimpleItemAnimator animator = (SimpleItemAnimator) commentListView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        commentListView.setFocusable(false);
        commentAdapter = new CommentAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        commentListView.setLayoutManager(layoutManager);
        commentListView.setAdapter(commentAdapter);
    }

    private void initCommentLayout() {
        // Pull-to-refresh reloads page 1 and pull-up loads the next page; both go through
        // loadComments.
        commentLayout.setOnRefreshListener(layout -> loadComments(true));
        commentLayout.setOnLoadMoreListener(layout -> loadComments(false));

        // The first load runs 150 ms after setup through autoRefresh, which fires the refresh
        // listener and so calls loadComments(true).
        commentLayout.postDelayed(() -> commentLayout.autoRefresh(), 150);
    }

    private void initKeyboard() {
        mKeyboard.setOnSendListener(this::sendComment);
    }

    /**
     * Does nothing when momentData is null. On success the comment is built locally from the
     * current profile and not read from the response.
     */
    private void sendComment(String content) {
        if (null != momentData) {
            HashMap<String, String> map = new HashMap<>();
            map.put("moment_id", momentData.momentId);
            map.put("content", content);

            NetworkService.getInstance().submitRequest(this, "moment/comment", map, new NetworkService.OnResponseCallBack() {
                @Override
                public void onFail(JSONObject data) {
                    // A missing error_code falls back to 0 before it is mapped to a message
                    // resource.
                    int code = data.optInt("error_code", 0);
                    int msgResId = ErrorCode.getErrorMessageResource(code);
                    DialogFactory.showAlertDialog(MomentCommentActivity.this, msgResId);
                }

                @Override
                public void onSuccess(JSONObject data) {
                    Profile myProfile = UserInfoHolder.getMyProfile();

                    MomentComment comment = new MomentComment();
                    comment.momentId = momentData.momentId;
                    comment.senderId = myProfile.id;
                    comment.senderNick = myProfile.nickname;
                    comment.senderAvatar = myProfile.getWrappedHeadImage();
                    comment.senderGender = myProfile.gender;
                    comment.sendTime = System.currentTimeMillis();
                    comment.content = content;
                    // Index 0 puts the newest comment at the top, above the loaded pages.
                    commentList.add(0, comment);

                    commentAdapter.notifyDataSetChanged();
                    // Keeps lastCount equal to commentList.size(), so the next loaded page is
                    // inserted from the right offset: with 20 loaded and one sent, a new page of
                    // 20 is inserted at 21.
                    lastCount++;

                    // The views may already be cleared by unbind if the response arrives after
                    // onDestroy.
                    if (null != commentListView) {
                        scrollToTop();
                        mKeyboard.getInputView().setText("");
                    }

                    momentData.commentCount++;
                    if (null != momentView) {
                        momentView.renderCommentView(momentData);
                    }

                    // Lets other screens showing this moment update their counts; this activity
                    // also receives the event in onMomentUpdate.
                    EventBus.getDefault().post(new MomentUpdateEvent(momentData));
                }
            }, true);
        }
    }

    /**
     * page is the 1-based number of the last page requested; lastCount is how many comments the
     * adapter has already been told about.
     */
    private int page;
    private int lastCount;

    private void loadComments(boolean refresh) {
        // Without a moment the refresh or load-more spinner is ended as failed and no request is
        // sent.
        if (null == momentData) {
            if (refresh) {
                commentLayout.finishRefresh(false);
            } else {
                commentLayout.finishLoadMore(0, false, false);
            }
            return;
        }
        // A refresh always restarts at page 1; load-more asks for the page after the last one.
        page = refresh ? 1 : page + 1;

        HashMap<String, String> map = new HashMap<>();
        map.put("moment_id", momentData.momentId);
        map.put("page", Integer.valueOf(page).toString());
        map.put("per_page", "20");

        NetworkService.getInstance().submitRequest(this, "moment/comment_list", map, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject data) {
                stopRefreshState(false, false);
                // Rolls the page back so the next load-more asks for the same page again: a failed
                // request for page 3 leaves page at 2.
                if (page > 1) {
                    --page;
                }
            }

            @Override
            public void onSuccess(JSONObject data) {
                JSONArray commentArray = data.optJSONArray("comments");
                // A refresh clears the old comments only when the response holds comments, so an
                // empty refresh keeps the current list.
                if (!Common.empty(commentArray)) {
                    if (refresh) {
                        commentList.clear();
                        // Resetting lastCount makes showData redraw the whole list instead of
                        // inserting a range.
                        lastCount = 0;
                    }

                    for (int i = 0; i < commentArray.length(); ++i) {
                        MomentComment comment = MomentComment.fromJSON(commentArray.optJSONObject(i));
                        // contains relies on MomentComment.equals to skip comments already in the
                        // list.
                        if (!commentList.contains(comment)) {
                            commentList.add(comment);
                        }
                    }
                }

                if (null != commentLayout) {
                    showData();
                }

                // Updated after showData, so the next call compares against the size that was just
                // shown.
                lastCount = commentList.size();

                // A missing or empty array counts as the end of the list. The page is rolled back,
                // so after page 4 comes back empty the next load-more asks for page 4 again.
                boolean last = commentArray == null || commentArray.length() == 0;
                if (last && page > 1) {
                    --page;
                }
                stopRefreshState(true, last);
            }

            // Ends whichever spinner started this request, chosen by the refresh flag from the
            // enclosing call. It does nothing once the layout has been unbound.
            private void stopRefreshState(boolean success, boolean finished) {
                if (commentLayout == null) {
                    return;
                }
                if (refresh) {
                    commentLayout.finishRefresh(success);
                } else {
                    // finished: switches the footer to its no-more-data state.
                    commentLayout.finishLoadMore(100, success, finished);
                }
            }
        }, false);
    }

    /**
     * With lastCount 0 the whole list is redrawn. Otherwise only the new tail is inserted:
     * lastCount 20 and size 35 insert 15 rows at position 20. If nothing was added, no
     * notification is sent.
     */
    private void showData() {
        if (lastCount == 0) {
            commentAdapter.notifyDataSetChanged();
        } else {
            int count = commentList.size();
            if (count > lastCount) {
                commentAdapter.notifyItemRangeInserted(lastCount, count - lastCount);
            }
        }
    }

    private void scrollToTop() {
        commentListView.scrollToPosition(0);
    }

    /**
     * Static, so it takes a context; it reads the list it was given rather than a copy, and
     * onMomentUpdate builds a new instance for each change.
     */
    private static class LikerAdapter extends RecyclerView.Adapter<LikerViewHolder> {

        Context mContext;
        List<People> peopleList;

        LikerAdapter(Context context, List<People> list) {
            mContext = context;
            peopleList = list;
        }

        @Override
        public LikerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LikerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_comment_liker_item, null));
        }

        @Override
        public void onBindViewHolder(LikerViewHolder holder, int position) {
            People people = peopleList.get(position);

            // The avatar URL is built by MediaUtils from the head image and the person's id, then
            // cropped to a circle, with a placeholder shown while it loads.
            Glide.with(mContext)
                    .load(MediaUtils.getMediaUrl(people.getWrappedHeadImage(), MediaUtils.AVATAR, people.id))
                    .circleCrop()
                    .placeholder(R.drawable.empty_avatar)
                    .into(holder.likerAvatar);
        }

        @Override
        public int getItemCount() {
            return peopleList.size();
        }
    }

    private static class LikerViewHolder extends RecyclerView.ViewHolder {

        ImageView likerAvatar;

        public LikerViewHolder(View view) {
            super(view);
            likerAvatar = view.findViewById(R.id.user_avatar);
        }
    }

    /**
     * Not static, so it reads commentList and the activity context directly.
     */
    private class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {

        @Override
        public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommentViewHolder(LayoutInflater.from(MomentCommentActivity.this).inflate(R.layout.layout_comment_item, null));
        }

        @Override
        public void onBindViewHolder(CommentViewHolder holder, int position) {
            MomentComment comment = commentList.get(position);
            Glide.with(MomentCommentActivity.this)
                    .load(MediaUtils.getMediaUrl(comment.senderAvatar, MediaUtils.AVATAR, comment.senderId))
                    .circleCrop()
                    .placeholder(R.drawable.empty_avatar)
                    .into(holder.avatarView);
            holder.nickView.setText(comment.senderNick);
            holder.contentView.setText(comment.content);
            holder.timeView.setText(TimeTool.getRelativeTime(MomentCommentActivity.this, comment.sendTime));

            // The listener is set again on every bind, so a recycled row opens the profile of the
            // comment it currently shows.
            holder.avatarView.setOnClickListener(v -> {
                People people = new People(comment.senderId, comment.senderNick, comment.senderAvatar, 0, comment.senderGender);
                BusiLogic.openUserInfo(MomentCommentActivity.this, people, false);
            });
        }

        @Override
        public int getItemCount() {
            return commentList.size();
        }
    }

    /**
     * Looks up the four comment views once per row so binding does not search for them again.
     */
    private static class CommentViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        TextView nickView;
        TextView contentView;
        TextView timeView;

        public CommentViewHolder(View view) {
            super(view);

            avatarView = view.findViewById(R.id.comment_avatar);
            nickView = view.findViewById(R.id.comment_nick);
            contentView = view.findViewById(R.id.comment_content);
            timeView = view.findViewById(R.id.comment_time);
        }
    }
}
