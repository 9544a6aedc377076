/*
 * Keeps one process-wide cache of the current user's profile, badge, footprint, moment, search
 * filters, contacts, contact online states and blocked ids. Profile and search filters are read
 * lazily through SharedPrefTool and written back on save, while badge and footprint start empty in
 * memory. Contacts appear only after initContactList registers its database observer, and blocked
 * ids only after initBlockUserList. Every static helper reaches the single instance through
 * getInstance, which creates it on first call.
 */
package com.zalrivik.transhookup.transd;

import com.zalrivik.transhookup.transd.database.AppDatabase;
import com.zalrivik.transhookup.transd.database.entity.ContactStatus;
import com.zalrivik.transhookup.transd.event.ContactStatusChangeEvent;
import com.zalrivik.transhookup.transd.proto.Badge;
import com.zalrivik.transhookup.transd.proto.ContactOnlineStatus;
import com.zalrivik.transhookup.transd.proto.Footprint;
import com.zalrivik.transhookup.transd.proto.Moment;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.proto.SearchFilter;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.util.StringUtils;

/**
 * 存儲用戶信息的單例類
 */
public class UserInfoHolder {
    /**
     * Loaded by getProfile only while null; clear swaps in a blank Profile that getProfile will
     * then not reload.
     */
    private Profile profile;
    private Badge badge;
    private Footprint footprint;
    private Moment momentData;
    /**
     * Filters per preference key; each key is read from preferences only while it is absent here.
     */
    private Map<String, SearchFilter> filterMap = new HashMap<>();
    private List<ContactStatus> contactList = new ArrayList<>();
    private List<ContactOnlineStatus> contactOnlineStatusList = new ArrayList<>();

    /**
     * Blocked ids as strings, mirrored to the blocked/data preference as one comma-joined value.
     */
    private List<String> blockUserList = new ArrayList<>();

    private static UserInfoHolder instance;

    private boolean isHoldOnline = false;

    public static UserInfoHolder getInstance() {
        if (instance == null) {
            instance = new UserInfoHolder();
        }
        return instance;
    }

    public void saveProfile(Profile profile) {
        this.profile = profile;
        SharedPrefTool.savePreference("profile", profile);
    }

    /**
     * Copies the cached head image, pending head image, album and pending album lists onto the
     * incoming profile before saving, so those fields survive; the cached profile must already be
     * non-null.
     */
    public void saveProfileWithoutAlbum(Profile profile) {
        profile.headImage = this.profile.headImage;
        profile.headImagePending = this.profile.headImagePending;
        profile.userAlbumImageList = this.profile.userAlbumImageList;
        profile.userPendingAlbumList = this.profile.userPendingAlbumList;
        saveProfile(profile);
    }

    public Profile getProfile() {
        if (profile == null) {
            profile = new Profile();
            // Filled from the same profile key that saveProfile writes.
            SharedPrefTool.loadPreference("profile", profile);
        }
        return profile;
    }

    public static Profile getMyProfile() {
        return getInstance().getProfile();
    }

    public static Badge getMyBadge() {
        return getInstance().getBadge();
    }

    public static boolean isVip() {
        return getInstance().getProfile().isVip();
    }

    public static boolean isTrans() {
        return getInstance().getProfile().isTrans();
    }

    public static boolean isFTUser() {
        return isTrans() || isFemale();
    }

    public static boolean isFemale() {
        return getInstance().getProfile().isFemale();
    }

    public static Footprint getMyFootprint() {
        return getInstance().getFootprint();
    }

    public static void setMoment(Moment m) {
        getInstance().momentData = m;
    }

    public static Moment getMoment() {
        return getInstance().momentData;
    }

    public Badge getBadge() {
        if (badge == null) {
            badge = new Badge();
        }
        return badge;
    }

    public void setBadge(Badge badgeData) {
        badge = badgeData;
    }

    public Footprint getFootprint() {
        if (footprint == null) {
            footprint = new Footprint();
        }
        return footprint;
    }

    /**
     * Loads the filter on first use, then on each call strips VIP-only settings for non-VIP users
     * and fills an empty seeking from the profile; the cached object itself is changed and
     * returned.
     */
    public SearchFilter getSearchFilter(String spType) {
        if (!filterMap.containsKey(spType)) {
            SearchFilter filter = new SearchFilter();
            SharedPrefTool.loadPreference(spType, filter);
            filterMap.put(spType, filter);
        }

        SearchFilter filter = filterMap.get(spType);
        if (!isVip()) {
            filter.clearForNoVip();
        }

        if (Common.empty(filter.seeking)) {
            filter.seeking = getMyProfile().seeking;
        }

        return filter;
    }

    public void saveSearchFilter(String spType, SearchFilter filter) {
        filterMap.put(spType, filter);
        SharedPrefTool.savePreference(spType, filter);
    }

    /**
     * Going through getSearchFilter applies the non-VIP stripping and seeking default before the
     * location fields are reset and saved.
     */
    public void resetMapSearchFilter(String spType) {
        SearchFilter filter = getSearchFilter(spType);
        filter.latitude = 0.0;
        filter.longitude = 0.0;
        filter.currentLocation = 1;
        filter.location = "";
        saveSearchFilter(spType, filter);
    }

    /**
     * Registers a permanent observer; each emission replaces contactList and posts a
     * ContactStatusChangeEvent so subscribers reread it. Each call adds another observer.
     */
    public void initContactList() {
        AppDatabase.getInstance().getMessageDao()
                .getContactStatus()
                .observeForever(contacts -> {
                    contactList = contacts;
                    EventBus.getDefault().post(new ContactStatusChangeEvent());
                });
    }

    public boolean hasContact(Long uid) {
        for (ContactStatus c: contactList) {
            if (c.uid == uid) {
                return true;
            }
        }

        return false;
    }

    public List<ContactStatus> getContactList() {
        return contactList;
    }

    public boolean isContactUnlock(Long uid) {
        for (ContactStatus c: contactList) {
            if (c.uid == uid && c.status == 1) {
                return true;
            }
        }

        return false;
    }

    public boolean isContact(Long uid) {
        for (ContactStatus c: contactList) {
            if (c.uid == uid) {
                return true;
            }
        }

        return false;
    }

    public void setContactOnlineStatusList(List<ContactOnlineStatus> list) {
        contactOnlineStatusList = list;
    }

    public List<ContactOnlineStatus> getContactOnlineStatusList() {
        return contactOnlineStatusList;
    }

    public boolean isContactOnline(String uid) {
        for (ContactOnlineStatus c: contactOnlineStatusList) {
            if (c.getUserId().equals(uid) && c.isOnline()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the status of the last matching entry, or 0 when the uid is absent.
     */
    public int getContactStatus(Long uid) {
        int status = 0;
        for (ContactStatus c: contactList) {
            if (c.uid == uid) {
                status = c.status;
            }
        }

        return status;
    }

    /**
     * Sums unreadCount, e.g. counts 2, 0 and 5 give 7; an empty list gives 0.
     */
    public int getAllUnreadCount() {
        int unread = 0;
        for (ContactStatus c: contactList) {
            unread += c.unreadCount;
        }

        return unread;
    }

    public boolean isBlock(String uid) {
        return blockUserList.contains(uid);
    }

    /**
     * Duplicates are ignored; an addition rewrites the whole list joined by commas, e.g. ids 12
     * and 34 are stored as 12,34.
     */
    public void addBlockUser(String uid) {
        if (!blockUserList.contains(uid)) {
            blockUserList.add(uid);
            SharedPrefTool.updatePreference("blocked", "data",
                    StringUtils.toStringBuilder(blockUserList, ",").toString());
        }
    }

    public void removeBlockUser(String uid) {
        // remove returns false for an absent id, so the preference is rewritten only after a real
        // removal.
        if (blockUserList.remove(uid)) {
            SharedPrefTool.updatePreference("blocked", "data",
                    StringUtils.toStringBuilder(blockUserList, ",").toString());
        }
    }

    /**
     * Reverses the comma-joined format and appends the ids to the current list; an empty stored
     * value adds nothing.
     */
    public void initBlockUserList() {
        String blockUserListData = SharedPrefTool.getStringData("blocked", "data");
        if (!Common.empty(blockUserListData)) {
            String[] users = blockUserListData.split(",");
            blockUserList.addAll(Arrays.asList(users));
        }
    }

    public boolean isHoldOnline() {
        return isHoldOnline;
    }

    public void setHoldOnline(boolean holdOnline) {
        isHoldOnline = holdOnline;
    }

    /**
     * Updates only the coins field, in memory and in the profile preference; the cached profile
     * must already be loaded.
     */
    public void resetUserCoins(int coins) {
        profile.coins = coins;
        SharedPrefTool.updatePreference("profile", "coins", coins);
    }

    /**
     * Resets in memory only, writing no preferences: the next getSearchFilter rereads stored
     * filters, and badge and footprint are emptied in place. Contacts, blocked ids, online states,
     * moment and the hold flag stay.
     */
    public void clear() {
        profile = new Profile();
        filterMap.clear();
        if (badge != null) {
            badge.clear();
        }
        if (footprint != null) {
            footprint.clear();
        }
    }
}
