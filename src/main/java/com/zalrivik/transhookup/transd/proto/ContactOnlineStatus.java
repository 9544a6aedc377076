/*
 * Mutable online flag and last offline time for one contact, keyed by user id.
 */
package com.zalrivik.transhookup.transd.proto;

/**
 * 联系人在线状态. Two entries are equal when their user ids are.
 */
public class ContactOnlineStatus {
    private String userId;
    private boolean online;
    private long lastOfflineTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setLastOfflineTime(long lastOfflineTime) {
        this.lastOfflineTime = lastOfflineTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ContactOnlineStatus)) {
            return false;
        }
        String other = ((ContactOnlineStatus) obj).userId;
        // Null-safe: two entries whose ids are both null count as equal, and hashCode maps null to
        // 0 to match, so hash sets keep one entry per user id.
        return userId == null ? other == null : userId.equals(other);
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
}
