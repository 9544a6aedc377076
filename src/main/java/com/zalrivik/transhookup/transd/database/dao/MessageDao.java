/*
 * Room queries for the chat store: message rows live in message_new, and friend_new holds one
 * conversation row per contact with a last-message summary, an unread counter, a pin time and a
 * lock status. The paged queries and the LiveData status query read these rows back. Outgoing
 * messages are addressed by stanza_id, so their id and send state can change after insertion. Each
 * method runs as its own statement, and nothing here groups them into a transaction.
 */
package com.zalrivik.transhookup.transd.database.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.database.entity.ContactStatus;
import com.zalrivik.transhookup.transd.database.entity.Message;

import java.util.List;

/**
 * Chat messages (message_new) and conversations (friend_new).
 */
@Dao
public interface MessageDao {
    /**
     * IGNORE drops a message that clashes with a stored row on a key or unique constraint and
     * leaves the stored row as it was, so inserting the same message twice is harmless.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertMessage(Message msg);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertMessages(List<Message> list);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertContact(Contact contact);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertContacts(List<Contact> list);

    /**
     * Unlike insertContact, REPLACE deletes a clashing contact row and writes this one in its
     * place, so every column takes the passed object's values, unread_count and top_list_time
     * included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLastNotification(Contact contact);

    @Query("UPDATE friend_new SET status = 1 WHERE uid = :contactUid")
    void unlockContact(long contactUid);

    @Query("UPDATE friend_new SET top_list_time = :topListTime WHERE uid = :contactUid")
    void stickyOnTop(long contactUid, long topListTime);

    @Query("UPDATE friend_new SET status = 1")
    void unlockAllContacts();

    @Query("DELETE FROM friend_new WHERE uid = :contactUid")
    void deleteContact(long contactUid);

    @Query("DELETE FROM friend_new")
    void deleteAllContacts();

    /**
     * Finds the row by stanza_id and writes the given id, so a message's id can be set after it
     * has been inserted.
     */
    @Query("UPDATE message_new SET id = :msgId WHERE stanza_id = :stanzaId")
    void updateMessageId(String stanzaId, long msgId);

    @Query("DELETE FROM message_new WHERE stanza_id = :stanzaId")
    void deleteMessage(String stanzaId);

    @Query("UPDATE friend_new SET last_message_time = :lastMessageTime, last_message_type = :lastMessageType, last_message_body = :lastMessageBody, last_message_sender = :lastMessageSender WHERE uid = :contactUid")
    void updateContactLastMessage(long contactUid, int lastMessageType, long lastMessageTime,
            String lastMessageBody, String lastMessageSender);

    @Query("UPDATE friend_new SET headimg = :path WHERE uid = :contactUid")
    void updateContactAvatar(long contactUid, String path);

    @Query("UPDATE friend_new SET nickname = :nickname, headimg = :headimg, vip_status = :isVipMember, verify_status = :isCertificated, gender = :sex WHERE uid = :contactUid")
    void updateContact(long contactUid, String nickname, String headimg, int sex, int isVipMember,
            int isCertificated);

    @Query("UPDATE message_new SET is_read = 1 WHERE sender = :sender")
    void markAllMessagesRead(String sender);

    @Query("UPDATE message_new set is_read = 1")
    void markAllMessagesRead();

    /**
     * is_read also holds send state: -1 marks a failed send, and resetMessageStatus writes 1 back.
     */
    @Query("UPDATE message_new SET is_read = -1 WHERE stanza_id = :stanzaId")
    void markMessageSentFailed(String stanzaId);

    @Query("UPDATE message_new SET is_read = 1 WHERE stanza_id = :stanzaId")
    void resetMessageStatus(String stanzaId);

    /**
     * The increment happens inside SQL, so no value is read and written back in Java; an unknown
     * uid changes no row.
     */
    @Query("UPDATE friend_new SET unread_count = unread_count + 1 WHERE uid = :uid")
    void addUnreadCount(long uid);

    @Query("UPDATE friend_new SET unread_count = 0 WHERE uid = :uid")
    void clearUnreadCount(long uid);

    @Query("UPDATE friend_new SET unread_count = 0")
    void clearUnreadCount();

    @Query("SELECT * FROM message_new WHERE id = :id")
    LiveData<Message> getMessageById(String id);

    /**
     * The subquery picks the id of the newest message in either direction between the two users,
     * and the outer query loads that row; with no messages between them, Room returns null.
     */
    @Query("SELECT * FROM message_new WHERE id IN (SELECT id FROM message_new WHERE (sender = :sender AND receiver = :receiver) OR  (sender = :receiver AND receiver = :sender) ORDER BY time DESC LIMIT 1)")
    Message getLastMessage(String sender, String receiver);

    @Query("SELECT * FROM message_new WHERE (sender = :user1 AND receiver = :user2) OR (receiver = :user1 AND sender = :user2) ORDER BY time DESC")
    DataSource.Factory<Integer, Message> getChatHistory(String user1, String user2);

    /**
     * Rows with a larger top_list_time, as set by stickyOnTop, come first; among equal values, for
     * example 0 on every unpinned contact, the newest last_message_time leads.
     */
    @Query("SELECT * FROM friend_new ORDER BY top_list_time DESC, last_message_time DESC")
    DataSource.Factory<Integer, Contact> getContacts();

    @Query("SELECT * FROM message_new WHERE sender = :sender AND receiver = :receiver AND message = :msg ORDER BY time DESC LIMIT 1")
    Message getMessage(String sender, String receiver, String msg);

    /**
     * Returns only messages sent from user1 to user2, with no order set; unlike getChatHistory,
     * the reverse direction is left out.
     */
    @Query("SELECT * FROM message_new WHERE sender = :user1 AND receiver = :user2")
    List<Message> getMessages(String user1, String user2);

    @Query("SELECT uid, status, unread_count FROM friend_new")
    LiveData<List<ContactStatus>> getContactStatus();

    /**
     * Matches the keyword anywhere in the nickname; SQLite's LIKE ignores ASCII case, and a % or _
     * inside the keyword acts as a wildcard.
     */
    @Query("SELECT * FROM friend_new WHERE nickname LIKE '%' || :keyword || '%'")
    List<Contact> getContactsByKeyword(String keyword);

    @Query("SELECT * FROM friend_new WHERE uid = :uid")
    Contact getContact(long uid);
}
