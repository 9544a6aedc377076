package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.DatabaseService;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.event.BlockUserEvent;
import com.zalrivik.transhookup.transd.event.ContactUpdateEvent;
import com.zalrivik.transhookup.transd.event.DeleteContactEvent;
import com.zalrivik.transhookup.transd.event.LoadContactEvent;
import com.zalrivik.transhookup.transd.event.NewContactEvent;
import com.zalrivik.transhookup.transd.event.ProcessDelayMessageEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.message.MessageConnection;
import com.zalrivik.transhookup.transd.message.MessageUtils;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.NotificationListActivity;
import com.zalrivik.transhookup.transd.presentation.view.SwipeMenuLayout;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.presentation.view.dialog.PopupMenuFactory;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.TimeTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;
import com.zalrivik.transhookup.transd.viewmodel.ContactViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Conversation list backed by the paged contact list in ContactViewModel. It reacts to contact,
 * delete, block and new-message events from EventBus.
 */
public class ContactFragment extends TabFragment {


    private static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView timeView;
        TextView messageView;
        ImageView avatarView;
        TextView newIndicator;
        View vipIcon;
        View verifyIcon;
        View deleteButton;
        View mainFrame;
        View stickyTopButton;
        View vipLogo;

        ContactViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.contact_item_nick);
            messageView = itemView.findViewById(R.id.contact_item_message);
            timeView = itemView.findViewById(R.id.contact_item_time);
            avatarView = itemView.findViewById(R.id.contact_item_avatar);
            newIndicator = itemView.findViewById(R.id.contact_item_indicator);
            vipIcon = itemView.findViewById(R.id.contact_item_vip_icon);
            vipLogo = itemView.findViewById(R.id.contact_item_vip_logo);
            verifyIcon = itemView.findViewById(R.id.contact_item_verify_icon);
            deleteButton = itemView.findViewById(R.id.contact_item_del);
            stickyTopButton = itemView.findViewById(R.id.contact_item_sticky_top);
            mainFrame = itemView.findViewById(R.id.contact_item_frame);


        }
    }

    @BindView(R.id.contact_ntf_control)
    View notificationControlView;
    @BindView(R.id.contact_list)
    RecyclerView contactListView;
    @BindView(R.id.contact_loading)
    View loadingView;
    private Unbinder unbinder;
    private ContactAdapter mAdapter;
    private ContactViewModel mContactViewModel;
    private Observer<? super PagedList<Contact>> mContactObserver;

    @Override
    public void onShow() {
        showNotificationControl();
    }

    @Override
    public void onHide() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contact_portal, container, false);
        unbinder = ButterKnife.bind(this, v);

        // EventBus throws if the same subscriber registers twice. The guard covers onCreateView
        // running again while still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initRecyclerView();
        // Created here but attached in onActivityCreated, which runs after onCreateView, so it is
        // non-null when observed.
        mContactObserver = list -> mAdapter.submitList(list);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        // observeForever is not tied to a lifecycle. Without this removal, the old observer would
        // keep submitting lists to the destroyed view's adapter.
        mContactViewModel.contactList.removeObserver(mContactObserver);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the ViewModel survives view recreation but not removal of
        // the fragment.
        mContactViewModel = ViewModelProviders.of(this).get(ContactViewModel.class);

        observeContactList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactUpdate(ContactUpdateEvent event) {
        // With no contact, or before any list has arrived, every row is redrawn.
        if (event.contact == null || mAdapter.getCurrentList() == null) {
            mAdapter.notifyDataSetChanged();
        } else {
            // Found via Contact.equals. A result of -1 means the contact is not in the loaded
            // list, and nothing is redrawn.
            int index = mAdapter.getCurrentList().indexOf(event.contact);
            if (index != -1) mAdapter.notifyItemChanged(index);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactDelete(DeleteContactEvent event) {
        if (event.contact != null) {
            removeContact(event.contact);
            // Deletes arriving by event are sent with active=false. A swipe delete in
            // deleteContact sends true.
            notifyDeleteToIMServer(Long.valueOf(event.contact.uid).toString(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewContact(NewContactEvent event) {
        // Only scrolls when the list is already at the top. A user who has scrolled down keeps
        // their position.
        if (contactListView != null && !contactListView.canScrollVertically(-1)) {
            // Runs 800 ms later, giving the new contact time to reach the paged list first.
            contactListView.postDelayed(() -> {
                if (contactListView.getLayoutManager() != null) {
                    contactListView.getLayoutManager().scrollToPosition(0);
                }
            }, 800);
        }
    }

    /**
     * Runs on an EventBus background thread, off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onProcessDelayMessage(ProcessDelayMessageEvent event) {
        MessageConnection.getInstance().processDelayMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUser(BlockUserEvent event) {
        if (mAdapter.getCurrentList() != null) {
            for (Contact contact : mAdapter.getCurrentList()) {
                // parseLong throws on a non-numeric userId. Only the first matching loaded contact
                // is blocked.
                if (contact.uid == Long.parseLong(event.userId)) {
                    blockContact(contact);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreContact(LoadContactEvent event) {

    }

    @OnClick(R.id.contact_ntf_off)
    void onMarkAllRead() {
        // Asks for confirmation before marking messages; cancel does nothing.
        DialogFactory.showAlertDialog(getActivity(), getString(R.string.sure_mark_all_unread),
                R.string.confirm, dialog -> doMarkAllMessages(), R.string.cancel, dialog -> {
                });

    }

    @OnClick(R.id.contact_ntf_close)
    void onNotificationClose() {
        notificationControlView.setVisibility(View.GONE);
    }

    @OnClick(R.id.contact_ntf_on)
    void onNotificationOn() {
        onNotificationClose();
        Common.goSystemNotificationSetting(getActivity());
    }

    private void observeContactList() {
        mContactViewModel.contactList.observeForever(mContactObserver);
    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        contactListView.setLayoutManager(layoutManager);
        // With no item animator, notifyItemChanged redraws a row in place without a change
        // animation.
        contactListView.setItemAnimator(null);
        mAdapter = new ContactAdapter();
        contactListView.setAdapter(mAdapter);
    }

    private void deleteContact(Contact contact) {
        PopupMenuFactory.showAlertMenu(getActivity(), getString(R.string.sure_delete_contact, contact.nickname),
                R.string.delete, dialog -> {
                    removeContact(contact);
                    notifyDeleteToIMServer(Long.valueOf(contact.uid).toString(), true);
                }, dialog -> {
                });
    }

    private void removeContact(Contact contact) {
        DatabaseService.getInstance().deleteContact(contact.uid);
    }

    private void doMarkAllMessages() {
        DatabaseService.getInstance().markAllMessageRead(null);
    }


    /**
     * Removes the contact locally, then reports the block to the message service.
     */
    private void blockContact(Contact contact) {
        DatabaseService.getInstance().deleteContact(contact.uid);
        TransDApp.getMessageService().blockFriendship(Long.valueOf(contact.uid).toString());
    }

    private void stickyOnTopList(long contactId) {
        DatabaseService.getInstance().stickyContactOnTop(contactId);
    }

    private void notifyDeleteToIMServer(String uid, boolean active) {
        TransDApp.getMessageService().deleteFriendship(uid, active);
    }


    private class ContactAdapter extends PagedListAdapter<Contact, ContactViewHolder> {


        ContactAdapter() {
            // Rows are matched by uid. A row is rebound only when Contact.equals reports a change.
            super(new DiffUtil.ItemCallback<Contact>() {

                @Override
                public boolean areItemsTheSame(Contact oldItem, Contact newItem) {
                    return oldItem.uid == newItem.uid;
                }

                @Override
                public boolean areContentsTheSame(Contact oldItem, @NonNull Contact newItem) {
                    return oldItem.equals(newItem);
                }
            });
        }

        @NonNull
        @Override
        public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The row root must be a SwipeMenuLayout, because onBindViewHolder casts itemView to
            // it.
            return new ContactFragment.ContactViewHolder(LayoutInflater.from(getActivity())
                    .inflate(R.layout.layout_contact_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ContactViewHolder contactViewHolder, int i) {
            final Contact item = getItem(i);
            // A paged list gives null for a position whose page is not loaded yet. The recycled
            // holder then keeps its previous content.
            if (item == null) {
                return;
            }
            final boolean isSupportTeam = BusiLogic.isSupportUser(Long.valueOf(item.uid).toString(), item.nickname);
            // the system notification entry uses a reserved uid
            final boolean isNotifyUser = item.uid == Globals.NOTIFICATION_CONTACT_ID;

            if (isSupportTeam) {
                contactViewHolder.avatarView.setImageResource(R.drawable.app_icon_c);
            } else if (isNotifyUser) {
                contactViewHolder.avatarView.setImageResource(R.drawable.pic_notify);
            } else {
                Glide.with(ContactFragment.this.getActivity()).load(MediaUtils.getMediaUrl(item.avatar, MediaUtils.AVATAR, Long.valueOf(item.uid).toString()))
                        .circleCrop()
                        .placeholder(R.drawable.empty_avatar)
                        .error(R.drawable.empty_avatar)
                        .into(contactViewHolder.avatarView);
            }


            // Support and VIP contacts get the framed avatar background.
            contactViewHolder.avatarView.setBackgroundResource(
                    item.vipStatus > 0 || isSupportTeam ? R.drawable.layout_bg_contact_avatar : R.drawable.bg_trans);

            ((SwipeMenuLayout) contactViewHolder.itemView).setSwipeEnable(!isSupportTeam && !isNotifyUser);

            contactViewHolder.nameView.setText(isSupportTeam ? getString(R.string.newe_team) : item.nickname);

            contactViewHolder.vipIcon.setVisibility(item.vipStatus > 0 ? View.VISIBLE : View.GONE);

            contactViewHolder.verifyIcon.setVisibility(item.verifyStatus == Profile.VERIFY_SUCCESS ? View.VISIBLE : View.GONE);
            // Falls back to the match time when the contact has no message yet.
            contactViewHolder.timeView.setText(Common.empty(item.lastMessageTime) ? TimeTool.getContactTime(item.matchTime) : TimeTool.getContactTime(item.lastMessageTime));
            contactViewHolder.messageView.setText(formatLastMessage(item.lastMessageType, item.lastMessageBody));

            // Posted so the time view has been measured before its width is read. The reserved
            // width is 115 dp, plus 23 for VIP and 44 for verified: 182 dp with both, 115 with
            // neither.
            contactViewHolder.nameView.post(() -> {
                final int screenWidth = UiViewHelper.getScreenWidth(getActivity());
                final int maxNameWidth = screenWidth - Common.dip2px(
                        (item.vipStatus > 0 ? 23 : 0) + 115 + (item.verifyStatus == Profile.VERIFY_SUCCESS ? 44 : 0)) -
                        contactViewHolder.timeView.getWidth();
                if (contactViewHolder.nameView.getWidth() > maxNameWidth) {
                    final ViewGroup.LayoutParams layoutParams = contactViewHolder.nameView.getLayoutParams();
                    layoutParams.width = maxNameWidth;
                    contactViewHolder.nameView.setLayoutParams(layoutParams);
                }
            });
            contactViewHolder.mainFrame.setBackgroundResource(
                    item.topListTime > 0 ? R.color.main_color_2 : R.color.white
            );
            // The notification entry opens the notification list; any other row opens its chat.
            contactViewHolder.mainFrame.setOnClickListener(view -> {
                if (isNotifyUser)
                    ((BaseActivity) getActivity()).startNextActivity(getActivity(), NotificationListActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
                else
                    MessageUtils.showChatPage((BaseActivity) getActivity(), item);
            });

            contactViewHolder.deleteButton.setOnClickListener(view -> deleteContact(item));

            contactViewHolder.newIndicator.setVisibility(item.unreadCount > 0 ? View.VISIBLE : View.GONE);
            // The count is formatted with a cap of 99.
            contactViewHolder.newIndicator.setText(Common.formatMaxNum(item.unreadCount, 99));

            contactViewHolder.avatarView.setOnClickListener(view -> {
                if (!isSupportTeam && !isNotifyUser)
                    BusiLogic.openUserInfo((BaseActivity) getActivity(), new People(Long.valueOf(item.uid).toString(), item.nickname, item.avatar,
                            0, item.gender), false);
            });

            contactViewHolder.stickyTopButton.setOnClickListener(view -> {
                // Pinning is VIP-only; others are sent to the upgrade screen.
                if (UserInfoHolder.isVip()) {
                    stickyOnTopList(item.uid);
                } else {
                    BusiLogic.openVipUpgrade((BaseActivity) getActivity());
                }
            });

            // Queued after the post above on the same view, so this width limit of 150 dp (plus 34
            // for VIP) is applied second.
            contactViewHolder.nameView.post(() -> resetNickWidth(contactViewHolder.nameView, item));
        }

        @Override
        public void submitList(PagedList<Contact> pagedList) {
            // Read before super.submitList, so it reflects the previous list, not the new one.
            final boolean hasList = getItemCount() > 0;
            contactListView.setHasFixedSize(hasList);

            // The loading view stays visible while only empty lists have arrived.
            if (pagedList.size() > 0) {
                loadingView.setVisibility(View.GONE);
            }

            super.submitList(pagedList);

            // Whenever the previous list was empty, delayed messages are processed once the new
            // list is submitted.
            if (!hasList) {
                EventBus.getDefault().post(new ProcessDelayMessageEvent());
            }
        }

        private void resetNickWidth(TextView nickView, Contact item) {
            final int screenWidth = UiViewHelper.getScreenWidth(getContext());
            UiViewHelper.resetViewMaxWidth(nickView, screenWidth
                    - Common.dip2px((item.vipStatus > 0 ? 34 : 0) + 150));

        }

        private String formatLastMessage(int lastMessageType, String lastMessage) {
            // Types not listed here, text included, show the stored body unchanged.
            switch (lastMessageType) {
                case Message.TYPE_VOICE:
                    lastMessage = getString(R.string.voice_msg);
                    break;
                case Message.TYPE_PHOTO:
                    lastMessage = getString(R.string.photo_msg);
                    break;
                case Message.TYPE_VIDEO:
                    lastMessage = getString(R.string.video_msg);
                    break;
                case Message.TYPE_HI:
                    lastMessage = getString(R.string.hi_msg);
                    break;
                case Message.TYPE_LOCATION:
                    lastMessage = getString(R.string.loc_msg);
                    break;
            }

            return lastMessage;
        }
    }

    private void showNotificationControl() {
        // Only ever makes the banner visible. The close and settings buttons hide it, and it
        // returns on the next onShow while permission is still missing.
        if (getActivity() != null && !EasyPermissions.hasPermissions(getActivity(), "android.permission.POST_NOTIFICATIONS"))
            notificationControlView.setVisibility(View.VISIBLE);
    }
}
