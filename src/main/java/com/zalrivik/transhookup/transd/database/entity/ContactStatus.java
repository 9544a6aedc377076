/*
 * Carries a contact's uid with its online status and unread count.
 */
package com.zalrivik.transhookup.transd.database.entity;

public class ContactStatus {
    public long uid;
    public int status; //在线状态
    public int unreadCount;
}
