/*
 * Implements MessageDao on top of a Room database with two tables: message_new holds chat messages
 * and friend_new holds contacts. The constructor builds insertion adapters and one reusable
 * statement per write method. Each write method binds its arguments, runs its statement inside its
 * own transaction, and then returns the statement for reuse. Read methods acquire a pooled query,
 * bind it, and copy cursor rows field by field into Message, Contact or ContactStatus objects.
 * Results come back in one of three ways: at once, as LiveData that re-runs the query when its
 * table changes, or as paging factories that load the rows page by page.
 */
package com.zalrivik.transhookup.transd.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.database.entity.ContactStatus;
import com.zalrivik.transhookup.transd.database.entity.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All the adapters and shared statements are bound to the one RoomDatabase passed to the
 * constructor, so an instance must be used only with that database. Every method in the class runs
 * its SQL through that same database object.
 */
@SuppressWarnings("unchecked")
public final class MessageDao_Impl implements MessageDao {

    /**
     * Database behind every statement. Write methods open and close a transaction on it. The
     * LiveData and paging reads register with its invalidation tracker, so changes to message_new
     * or friend_new trigger a reload.
     */
    private final RoomDatabase __db;

    /**
     * Adds message_new rows with INSERT OR IGNORE. A new row that collides with an existing
     * primary-key or unique value is skipped without an error, and the stored row keeps its old
     * values.
     */
    private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

    /**
     * Used by insertContact and insertContacts. A contact whose key already exists in friend_new
     * is left exactly as it was, including its unread count and pin time.
     */
    private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

    /**
     * Same columns and bindings as the IGNORE adapter, but with INSERT OR REPLACE. A conflicting
     * contact row is overwritten in full by the passed object, so a maintainer must pick this
     * adapter deliberately.
     */
    private final EntityInsertionAdapter<Contact> __insertionAdapterOfContactReplace;

    /**
     * Shared statement behind unlockContact. Like the other SharedSQLiteStatement fields, it holds
     * one compiled statement that is lent out through acquire and must come back through release
     * after each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfUnlockContact;

    /**
     * Statement behind stickyOnTop. Its first placeholder is the new pin time and its second is
     * the uid, which is the reverse of the method's parameter order.
     */
    private final SharedSQLiteStatement __preparedStmtOfStickyOnTop;

    private final SharedSQLiteStatement __preparedStmtOfUnlockAllContacts;

    private final SharedSQLiteStatement __preparedStmtOfDeleteContact;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllContacts;

    /**
     * Statement behind updateMessageId. It finds messages by stanza_id and writes a new numeric
     * id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateMessageId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

    private final SharedSQLiteStatement __preparedStmtOfUpdateContactLastMessage;

    private final SharedSQLiteStatement __preparedStmtOfUpdateContactAvatar;

    private final SharedSQLiteStatement __preparedStmtOfUpdateContact;

    /**
     * Statement behind markAllMessagesRead(String). It sets is_read to 1 only on messages whose
     * sender matches.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkAllMessagesRead;

    private final SharedSQLiteStatement __preparedStmtOfMarkAllMessagesReadAll;

    /**
     * Statement behind markMessageSentFailed. It writes -1 into is_read, so that column can hold
     * -1 as well as 0 and 1.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkMessageSentFailed;

    private final SharedSQLiteStatement __preparedStmtOfResetMessageStatus;

    /**
     * Statement behind addUnreadCount. It adds one inside SQL, so no value has to be read into
     * Java first.
     */
    private final SharedSQLiteStatement __preparedStmtOfAddUnreadCount;

    private final SharedSQLiteStatement __preparedStmtOfClearUnreadCount;

    /**
     * Statement behind the no-argument clearUnreadCount. It zeroes unread_count on every contact
     * row at once.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearAllUnreadCount;

    /**
     * Builds all three insertion adapters and all the shared statements up front. The createQuery
     * overrides only supply SQL text. The library compiles that text when a statement is first
     * acquired, so no database work happens here.
     */
    public MessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
            @Override
            public String createQuery() {
                // The eleven columns appear in the same order as the bind slots below. Adding a
                // column means updating both this list and the placeholder count together.
                return "INSERT OR IGNORE INTO `message_new` (`id`,`stanza_id`,`sender`,`receiver`,`time`,`message`,`type`,`is_read`,`voice_length`,`image_width`,`image_height`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Message value) {
                // Slots follow the column list, from id in slot 1 to image_height in slot 11.
                // String fields bind as SQL NULL when they are null, because bindString cannot
                // take null.
                stmt.bindLong(1, value.id);
                if (value.stanzaId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.stanzaId);
                }
                if (value.sender == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.sender);
                }
                if (value.receiver == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.receiver);
                }
                if (value.time == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.time);
                }
                if (value.message == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.message);
                }
                // The int fields have no null branch and are always bound as numbers. A Message
                // whose voiceLength or image sizes were never set therefore stores their Java
                // default, 0.
                stmt.bindLong(7, value.type);
                stmt.bindLong(8, value.isRead);
                stmt.bindLong(9, value.voiceLength);
                stmt.bindLong(10, value.imageWidth);
                stmt.bindLong(11, value.imageHeight);
            }
        };
        this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                // Fifteen columns, with 15 placeholders bound by slot number below. The Contact
                // field avatar is stored in the column named headimg.
                return "INSERT OR IGNORE INTO `friend_new` (`uid`,`type`,`headimg`,`nickname`,`gender`,`match_time`,`vip_status`,`verify_status`,`status`,`last_message_time`,`last_message_body`,`last_message_sender`,`last_message_type`,`unread_count`,`top_list_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Contact value) {
                // uid and type fill slots 1 and 2. The nullable text fields (avatar, nickname,
                // matchTime, lastMessageBody, lastMessageSender) bind NULL when absent.
                stmt.bindLong(1, value.uid);
                stmt.bindLong(2, value.type);
                if (value.avatar == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.avatar);
                }
                if (value.nickname == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.nickname);
                }
                stmt.bindLong(5, value.gender);
                if (value.matchTime == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.matchTime);
                }
                stmt.bindLong(7, value.vipStatus);
                stmt.bindLong(8, value.verifyStatus);
                stmt.bindLong(9, value.status);
                // lastMessageTime and topListTime are bound as long values in slots 10 and 15.
                // getContacts sorts on both of these columns.
                stmt.bindLong(10, value.lastMessageTime);
                if (value.lastMessageBody == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.lastMessageBody);
                }
                if (value.lastMessageSender == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.lastMessageSender);
                }
                stmt.bindLong(13, value.lastMessageType);
                stmt.bindLong(14, value.unreadCount);
                stmt.bindLong(15, value.topListTime);
            }
        };
        this.__insertionAdapterOfContactReplace = new EntityInsertionAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                // With REPLACE, SQLite deletes the conflicting row and inserts the new one. Every
                // column, including unread_count, status and top_list_time, then takes its value
                // from the passed Contact rather than keeping the stored value.
                return "INSERT OR REPLACE INTO `friend_new` (`uid`,`type`,`headimg`,`nickname`,`gender`,`match_time`,`vip_status`,`verify_status`,`status`,`last_message_time`,`last_message_body`,`last_message_sender`,`last_message_type`,`unread_count`,`top_list_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Contact value) {
                // Binding is identical to the IGNORE adapter above, slot for slot. Only the
                // conflict clause in the SQL differs.
                stmt.bindLong(1, value.uid);
                stmt.bindLong(2, value.type);
                if (value.avatar == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.avatar);
                }
                if (value.nickname == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.nickname);
                }
                stmt.bindLong(5, value.gender);
                if (value.matchTime == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.matchTime);
                }
                stmt.bindLong(7, value.vipStatus);
                stmt.bindLong(8, value.verifyStatus);
                stmt.bindLong(9, value.status);
                stmt.bindLong(10, value.lastMessageTime);
                if (value.lastMessageBody == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.lastMessageBody);
                }
                if (value.lastMessageSender == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.lastMessageSender);
                }
                stmt.bindLong(13, value.lastMessageType);
                stmt.bindLong(14, value.unreadCount);
                stmt.bindLong(15, value.topListTime);
            }
        };
        this.__preparedStmtOfUnlockContact = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets status to 1 for one uid. If no row has that uid, the update changes zero
                // rows and does not fail.
                final String _query = "UPDATE friend_new SET status = 1 WHERE uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfStickyOnTop = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first ? gets top_list_time and the second gets the uid. The method binds
                // them in that order even though its own parameters list the uid first.
                final String _query = "UPDATE friend_new SET top_list_time = ? WHERE uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUnlockAllContacts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every contact row gets status 1 in a single statement.
                final String _query = "UPDATE friend_new SET status = 1";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteContact = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes only the contact row. Messages in message_new that involve that contact
                // are not touched by this statement.
                final String _query = "DELETE FROM friend_new WHERE uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllContacts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM friend_new";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMessageId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on stanza_id. Every row that shares the given stanza_id receives the
                // same new id.
                final String _query = "UPDATE message_new SET id = ? WHERE stanza_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every message row whose stanza_id equals the bound value.
                final String _query = "DELETE FROM message_new WHERE stanza_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateContactLastMessage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Five placeholders in this order: time, type, body, sender, uid.
                // updateContactLastMessage binds them in that order, not in the order of its
                // parameters.
                final String _query = "UPDATE friend_new SET last_message_time = ?, last_message_type = ?, last_message_body = ?, last_message_sender = ? WHERE uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateContactAvatar = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rewrites only the headimg column, which the read paths map to Contact.avatar.
                final String _query = "UPDATE friend_new SET headimg = ? WHERE uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateContact = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is nickname, headimg, vip_status, verify_status, gender, uid.
                // updateContact receives these as nickname, headimg, sex, isVipMember,
                // isCertificated and reorders them when binding.
                final String _query = "UPDATE friend_new SET nickname = ?, headimg = ?, vip_status = ?, verify_status = ?, gender = ? WHERE uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkAllMessagesRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Filters on sender only. Messages stored with the same value in receiver are left
                // unchanged.
                final String _query = "UPDATE message_new SET is_read = 1 WHERE sender = ?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkAllMessagesReadAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets is_read to 1 on every message in the table, whatever its current value,
                // including -1.
                final String _query = "UPDATE message_new set is_read = 1";
                return _query;
            }
        };
        this.__preparedStmtOfMarkMessageSentFailed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes -1 into is_read for the matching stanza_id. resetMessageStatus later
                // writes 1 into the same column.
                final String _query = "UPDATE message_new SET is_read = -1 WHERE stanza_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfResetMessageStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Returns a message to is_read = 1 by stanza_id. The SQL is the same as a read
                // mark but keyed on stanza_id instead of sender.
                final String _query = "UPDATE message_new SET is_read = 1 WHERE stanza_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfAddUnreadCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The increment happens inside one UPDATE, so two calls in a row raise the count
                // by two, for example 3 to 5, with no read-modify-write in Java.
                final String _query = "UPDATE friend_new SET unread_count = unread_count + 1 WHERE uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearUnreadCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Zeroes the counter for one uid only. The no-argument variant below clears every
                // row.
                final String _query = "UPDATE friend_new SET unread_count = 0 WHERE uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearAllUnreadCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE friend_new SET unread_count = 0";
                return _query;
            }
        };
    }

    /**
     * Runs the single insert inside a transaction. endTransaction commits only if
     * setTransactionSuccessful was reached; if the adapter throws, the transaction rolls back.
     */
    @Override
    public void insertMessage(final Message msg) {
        // Room checks this before touching the database. It fails when the call is made on a
        // thread that is inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMessage.insert(msg);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction. Either every row that does not conflict is
     * written, or, if something throws, none are. An empty list just opens and commits an empty
     * transaction.
     */
    @Override
    public void insertMessages(final List<Message> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMessage.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Uses the IGNORE adapter, so a contact that already exists stays as stored. Existing rows are
     * changed through updateContact, updateContactAvatar or insertLastNotification instead.
     */
    @Override
    public void insertContact(final Contact contact) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfContact.insert(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Batch form of insertContact under one transaction. Conflicting entries are skipped one by
     * one, and the rest of the list is still written.
     */
    @Override
    public void insertContacts(final List<Contact> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfContact.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The only contact write that overwrites a whole existing row. Every field of the passed
     * Contact, including unreadCount and topListTime, replaces the stored values for that uid.
     */
    @Override
    public void insertLastNotification(final Contact contact) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfContactReplace.insert(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Follows the pattern shared by every update and delete below. It acquires the shared
     * statement, binds arguments before the transaction opens, executes and commits, then ends the
     * transaction and releases the statement.
     */
    @Override
    public void unlockContact(final long contactUid) {
        __db.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement when it is free. When another caller
        // already holds it, acquire builds a separate statement, so concurrent calls do not wait
        // on each other.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnlockContact.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, contactUid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release sits in finally after endTransaction, so the shared statement is handed back
            // even when the update throws. Without it, the statement would stay marked as in use.
            __preparedStmtOfUnlockContact.release(_stmt);
        }
    }

    /**
     * Pins a contact by storing a sort key in top_list_time. For example, stickyOnTop(42, 1000)
     * binds 1000 into slot 1 and 42 into slot 2. getContacts then lists uid 42 ahead of any
     * contact with a smaller top_list_time.
     */
    @Override
    public void stickyOnTop(final long contactUid, final long topListTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfStickyOnTop.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, topListTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, contactUid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfStickyOnTop.release(_stmt);
        }
    }

    /**
     * Runs the no-argument UPDATE, so nothing is bound before executing. Every contact row ends
     * with status 1.
     */
    @Override
    public void unlockAllContacts() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnlockAllContacts.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUnlockAllContacts.release(_stmt);
        }
    }

    /**
     * Removes one contact row by uid inside a transaction. Zero matching rows is not an error.
     */
    @Override
    public void deleteContact(final long contactUid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContact.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, contactUid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteContact.release(_stmt);
        }
    }

    /**
     * Empties friend_new in one statement. Paging and LiveData readers of that table are
     * invalidated and reload an empty result.
     */
    @Override
    public void deleteAllContacts() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContacts.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllContacts.release(_stmt);
        }
    }

    /**
     * Binds msgId to slot 1 and stanzaId to slot 2, matching the SQL order. A null stanzaId binds
     * NULL, and stanza_id = NULL is never true in SQL, so nothing is updated in that case.
     */
    @Override
    public void updateMessageId(final String stanzaId, final long msgId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, msgId);
        _argIndex = 2;
        if (stanzaId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, stanzaId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateMessageId.release(_stmt);
        }
    }

    /**
     * Deletes messages by stanza_id. As with the other stanza_id methods, a null argument binds
     * NULL and matches no row.
     */
    @Override
    public void deleteMessage(final String stanzaId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
        int _argIndex = 1;
        if (stanzaId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, stanzaId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteMessage.release(_stmt);
        }
    }

    /**
     * Caches a contact's newest message on its friend_new row. Parameters arrive as uid, type,
     * time, body, sender, while the SQL expects time, type, body, sender, uid. For example, (7, 2,
     * 500, "x", "y") binds 500, 2, "x", "y", 7 in that order.
     */
    @Override
    public void updateContactLastMessage(final long contactUid, final int lastMessageType,
            final long lastMessageTime, final String lastMessageBody,
            final String lastMessageSender) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContactLastMessage.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, lastMessageTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lastMessageType);
        _argIndex = 3;
        // Body and sender may be null and then store SQL NULL. The long and int arguments are
        // always bound.
        if (lastMessageBody == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lastMessageBody);
        }
        _argIndex = 4;
        if (lastMessageSender == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lastMessageSender);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, contactUid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateContactLastMessage.release(_stmt);
        }
    }

    /**
     * Writes path into headimg for one uid. A null path stores NULL, which getContact and the
     * other readers turn back into a null avatar.
     */
    @Override
    public void updateContactAvatar(final long contactUid, final String path) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContactAvatar.acquire();
        int _argIndex = 1;
        if (path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, path);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, contactUid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateContactAvatar.release(_stmt);
        }
    }

    /**
     * Refreshes profile columns without touching type, status, match_time, the last-message
     * fields, unread_count or top_list_time. For example, updateContact(7, "n", "h", 2, 1, 0) sets
     * nickname "n", headimg "h", vip_status 1, verify_status 0 and gender 2 on uid 7.
     */
    @Override
    public void updateContact(final long contactUid, final String nickname, final String headimg,
            final int sex, final int isVipMember, final int isCertificated) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContact.acquire();
        int _argIndex = 1;
        if (nickname == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, nickname);
        }
        _argIndex = 2;
        if (headimg == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, headimg);
        }
        // Slots 3 to 5 are vip, verify and then gender. isVipMember is bound before
        // isCertificated, and sex is bound last, even though sex comes first in the parameter
        // list.
        _argIndex = 3;
        _stmt.bindLong(_argIndex, isVipMember);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, isCertificated);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, sex);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, contactUid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateContact.release(_stmt);
        }
    }

    /**
     * Sets is_read to 1 on every message from this sender, whoever the receiver is. A null sender
     * binds NULL and changes nothing.
     */
    @Override
    public void markAllMessagesRead(final String sender) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllMessagesRead.acquire();
        int _argIndex = 1;
        if (sender == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sender);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkAllMessagesRead.release(_stmt);
        }
    }

    /**
     * No-argument overload. It marks every message in message_new as read, including any row
     * holding -1.
     */
    @Override
    public void markAllMessagesRead() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllMessagesReadAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkAllMessagesReadAll.release(_stmt);
        }
    }

    /**
     * Sets is_read to -1 for the message with this stanza_id. The LiveData from getMessageById and
     * the chat history pages reload because message_new changed.
     */
    @Override
    public void markMessageSentFailed(final String stanzaId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkMessageSentFailed.acquire();
        int _argIndex = 1;
        if (stanzaId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, stanzaId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkMessageSentFailed.release(_stmt);
        }
    }

    /**
     * Puts a message's is_read back to 1 by stanza_id. Nothing else in the row is changed.
     */
    @Override
    public void resetMessageStatus(final String stanzaId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetMessageStatus.acquire();
        int _argIndex = 1;
        if (stanzaId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, stanzaId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfResetMessageStatus.release(_stmt);
        }
    }

    /**
     * Adds one to unread_count for the uid in SQL. If the uid has no row, nothing is created and
     * the call has no effect.
     */
    @Override
    public void addUnreadCount(final long uid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddUnreadCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfAddUnreadCount.release(_stmt);
        }
    }

    /**
     * Sets unread_count to 0 for one uid. getContactStatus observers receive the new list because
     * friend_new changed.
     */
    @Override
    public void clearUnreadCount(final long uid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnreadCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearUnreadCount.release(_stmt);
        }
    }

    /**
     * Clears unread_count on all contacts with the shared statement that has no argument.
     */
    @Override
    public void clearUnreadCount() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllUnreadCount.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearAllUnreadCount.release(_stmt);
        }
    }

    /**
     * Returns LiveData holding the message whose id matches. The query is bound once, here, and
     * the callable re-runs it each time message_new is invalidated while the LiveData is observed.
     * The id is bound as text and compared against the id column, which the insert adapter writes
     * as a long.
     */
    @Override
    public LiveData<Message> getMessageById(final String id) {
        final String _sql = "SELECT * FROM message_new WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The table list tells the invalidation tracker what to watch. false means the callable is
        // not wrapped in a transaction when it runs.
        return __db.getInvalidationTracker().createLiveData(new String[]{"message_new"}, false, new Callable<Message>() {
            @Override
            public Message call() throws Exception {
                // Each run opens a fresh cursor from the same bound query. That cursor is closed
                // in finally before the next emission.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name. getColumnIndexOrThrow throws if the
                    // table lacks a column, which guards against the table shape and this mapping
                    // falling out of step.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStanzaId = CursorUtil.getColumnIndexOrThrow(_cursor, "stanza_id");
                    final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                    final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    final int _cursorIndexOfVoiceLength = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_length");
                    final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
                    final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
                    final Message _result;
                    // Only the first row is read. When no row matches, the LiveData emits null
                    // rather than an empty Message.
                    if(_cursor.moveToFirst()) {
                        _result = new Message();
                        _result.id = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfStanzaId)) {
                            _result.stanzaId = null;
                        } else {
                            _result.stanzaId = _cursor.getString(_cursorIndexOfStanzaId);
                        }
                        if (_cursor.isNull(_cursorIndexOfSender)) {
                            _result.sender = null;
                        } else {
                            _result.sender = _cursor.getString(_cursorIndexOfSender);
                        }
                        if (_cursor.isNull(_cursorIndexOfReceiver)) {
                            _result.receiver = null;
                        } else {
                            _result.receiver = _cursor.getString(_cursorIndexOfReceiver);
                        }
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _result.time = null;
                        } else {
                            _result.time = _cursor.getString(_cursorIndexOfTime);
                        }
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _result.message = null;
                        } else {
                            _result.message = _cursor.getString(_cursorIndexOfMessage);
                        }
                        _result.type = _cursor.getInt(_cursorIndexOfType);
                        _result.isRead = _cursor.getInt(_cursorIndexOfIsRead);
                        _result.voiceLength = _cursor.getInt(_cursorIndexOfVoiceLength);
                        _result.imageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                        _result.imageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query cannot be released after one run, because the LiveData may re-run
            // it at any time. It is handed back only when this callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Finds the newest message between two users in either direction. The subquery picks the id of
     * the latest row by time, and the outer query loads the full row for that id. With sender "a"
     * and receiver "b", slots 1 to 4 receive "a", "b", "b", "a".
     */
    @Override
    public Message getLastMessage(final String sender, final String receiver) {
        final String _sql = "SELECT * FROM message_new WHERE id IN (SELECT id FROM message_new WHERE (sender = ? AND receiver = ?) OR  (sender = ? AND receiver = ?) ORDER BY time DESC LIMIT 1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (sender == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sender);
        }
        _argIndex = 2;
        if (receiver == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, receiver);
        }
        // Slots 3 and 4 swap the two users, so the second half of the OR clause covers replies
        // going the other way.
        _argIndex = 3;
        if (receiver == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, receiver);
        }
        _argIndex = 4;
        if (sender == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sender);
        }
        // The assertion runs after binding and before the query, so a disallowed call fails before
        // a cursor is opened.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStanzaId = CursorUtil.getColumnIndexOrThrow(_cursor, "stanza_id");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            final int _cursorIndexOfVoiceLength = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_length");
            final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
            final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
            final Message _result;
            // The LIMIT 1 in the subquery yields at most one id, and only the first cursor row is
            // mapped. The result is null when the pair has no messages, or when either argument is
            // null.
            if(_cursor.moveToFirst()) {
                _result = new Message();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfStanzaId)) {
                    _result.stanzaId = null;
                } else {
                    _result.stanzaId = _cursor.getString(_cursorIndexOfStanzaId);
                }
                if (_cursor.isNull(_cursorIndexOfSender)) {
                    _result.sender = null;
                } else {
                    _result.sender = _cursor.getString(_cursorIndexOfSender);
                }
                if (_cursor.isNull(_cursorIndexOfReceiver)) {
                    _result.receiver = null;
                } else {
                    _result.receiver = _cursor.getString(_cursorIndexOfReceiver);
                }
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _result.time = null;
                } else {
                    _result.time = _cursor.getString(_cursorIndexOfTime);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _result.message = null;
                } else {
                    _result.message = _cursor.getString(_cursorIndexOfMessage);
                }
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.isRead = _cursor.getInt(_cursorIndexOfIsRead);
                _result.voiceLength = _cursor.getInt(_cursorIndexOfVoiceLength);
                _result.imageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                _result.imageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed first, then the pooled query is released so its slot can be
            // reused by the next acquire.
            _statement.release();
        }
    }

    /**
     * Pages the conversation between two users, newest first. Args 1 and 2 cover user1 to user2.
     * Args 3 and 4 bind receiver = user1 and sender = user2, which covers the replies.
     */
    @Override
    public DataSource.Factory<Integer, Message> getChatHistory(final String user1,
            final String user2) {
        final String _sql = "SELECT * FROM message_new WHERE (sender = ? AND receiver = ?) OR (receiver = ? AND sender = ?) ORDER BY time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (user1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user1);
        }
        _argIndex = 2;
        if (user2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user2);
        }
        _argIndex = 3;
        if (user1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user1);
        }
        _argIndex = 4;
        if (user2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user2);
        }
        // The factory holds one bound query. Each create call makes a new data source over it, so
        // after message_new changes, the paging library asks this factory for a fresh source.
        return new DataSource.Factory<Integer, Message>() {
            @Override
            public LimitOffsetDataSource<Message> create() {
                // The arguments mean: do not run in a transaction, register an observer, and watch
                // message_new. A write to that table invalidates the current source, and the list
                // reloads from the top of the ordering.
                return new LimitOffsetDataSource<Message>(__db, _statement, false, true, "message_new") {
                    @Override
                    protected List<Message> convertRows(final Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfStanzaId = CursorUtil.getColumnIndexOrThrow(cursor, "stanza_id");
                        final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
                        final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(cursor, "receiver");
                        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
                        final int _cursorIndexOfVoiceLength = CursorUtil.getColumnIndexOrThrow(cursor, "voice_length");
                        final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(cursor, "image_width");
                        final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(cursor, "image_height");
                        // The list is sized from the cursor count, so one page fills without
                        // resizing. Rows are appended in cursor order, which keeps time DESC.
                        final List<Message> _result = new ArrayList<Message>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final Message _item;
                            _item = new Message();
                            _item.id = cursor.getLong(_cursorIndexOfId);
                            if (cursor.isNull(_cursorIndexOfStanzaId)) {
                                _item.stanzaId = null;
                            } else {
                                _item.stanzaId = cursor.getString(_cursorIndexOfStanzaId);
                            }
                            if (cursor.isNull(_cursorIndexOfSender)) {
                                _item.sender = null;
                            } else {
                                _item.sender = cursor.getString(_cursorIndexOfSender);
                            }
                            if (cursor.isNull(_cursorIndexOfReceiver)) {
                                _item.receiver = null;
                            } else {
                                _item.receiver = cursor.getString(_cursorIndexOfReceiver);
                            }
                            if (cursor.isNull(_cursorIndexOfTime)) {
                                _item.time = null;
                            } else {
                                _item.time = cursor.getString(_cursorIndexOfTime);
                            }
                            if (cursor.isNull(_cursorIndexOfMessage)) {
                                _item.message = null;
                            } else {
                                _item.message = cursor.getString(_cursorIndexOfMessage);
                            }
                            _item.type = cursor.getInt(_cursorIndexOfType);
                            _item.isRead = cursor.getInt(_cursorIndexOfIsRead);
                            _item.voiceLength = cursor.getInt(_cursorIndexOfVoiceLength);
                            _item.imageWidth = cursor.getInt(_cursorIndexOfImageWidth);
                            _item.imageHeight = cursor.getInt(_cursorIndexOfImageHeight);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Pages all contacts, pinned ones first. Rows sort by top_list_time descending, then by
     * last_message_time descending. So with top values 5, 0, 0 and last times 10, 30, 20, the
     * order is the 5 row, then the rows with times 30 and 20.
     */
    @Override
    public DataSource.Factory<Integer, Contact> getContacts() {
        final String _sql = "SELECT * FROM friend_new ORDER BY top_list_time DESC, last_message_time DESC";
        // The query has no placeholders, so it is acquired with zero arguments and nothing is
        // bound before the factory is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, Contact>() {
            @Override
            public LimitOffsetDataSource<Contact> create() {
                // Watches friend_new. Any contact write, such as a pin, an unread change or a
                // last-message update, invalidates the page source, and the list re-sorts on
                // reload.
                return new LimitOffsetDataSource<Contact>(__db, _statement, false, true, "friend_new") {
                    @Override
                    protected List<Contact> convertRows(final Cursor cursor) {
                        // The avatar field is read from the headimg column, the reverse of the
                        // insert mapping.
                        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "headimg");
                        final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
                        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                        final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(cursor, "match_time");
                        final int _cursorIndexOfVipStatus = CursorUtil.getColumnIndexOrThrow(cursor, "vip_status");
                        final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(cursor, "verify_status");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_time");
                        final int _cursorIndexOfLastMessageBody = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_body");
                        final int _cursorIndexOfLastMessageSender = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_sender");
                        final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_type");
                        final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unread_count");
                        final int _cursorIndexOfTopListTime = CursorUtil.getColumnIndexOrThrow(cursor, "top_list_time");
                        final List<Contact> _result = new ArrayList<Contact>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final Contact _item;
                            _item = new Contact();
                            _item.uid = cursor.getLong(_cursorIndexOfUid);
                            _item.type = cursor.getInt(_cursorIndexOfType);
                            if (cursor.isNull(_cursorIndexOfAvatar)) {
                                _item.avatar = null;
                            } else {
                                _item.avatar = cursor.getString(_cursorIndexOfAvatar);
                            }
                            if (cursor.isNull(_cursorIndexOfNickname)) {
                                _item.nickname = null;
                            } else {
                                _item.nickname = cursor.getString(_cursorIndexOfNickname);
                            }
                            _item.gender = cursor.getInt(_cursorIndexOfGender);
                            if (cursor.isNull(_cursorIndexOfMatchTime)) {
                                _item.matchTime = null;
                            } else {
                                _item.matchTime = cursor.getString(_cursorIndexOfMatchTime);
                            }
                            _item.vipStatus = cursor.getInt(_cursorIndexOfVipStatus);
                            _item.verifyStatus = cursor.getInt(_cursorIndexOfVerifyStatus);
                            _item.status = cursor.getInt(_cursorIndexOfStatus);
                            // lastMessageTime and topListTime are read as longs to match the
                            // bindLong calls on insert. The other numeric fields are read as ints.
                            _item.lastMessageTime = cursor.getLong(_cursorIndexOfLastMessageTime);
                            if (cursor.isNull(_cursorIndexOfLastMessageBody)) {
                                _item.lastMessageBody = null;
                            } else {
                                _item.lastMessageBody = cursor.getString(_cursorIndexOfLastMessageBody);
                            }
                            if (cursor.isNull(_cursorIndexOfLastMessageSender)) {
                                _item.lastMessageSender = null;
                            } else {
                                _item.lastMessageSender = cursor.getString(_cursorIndexOfLastMessageSender);
                            }
                            _item.lastMessageType = cursor.getInt(_cursorIndexOfLastMessageType);
                            _item.unreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
                            _item.topListTime = cursor.getLong(_cursorIndexOfTopListTime);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Finds the newest message with an exact sender, receiver and text. If several identical texts
     * exist, ORDER BY time DESC with LIMIT 1 keeps the latest one, and the result is null when
     * none match.
     */
    @Override
    public Message getMessage(final String sender, final String receiver, final String msg) {
        final String _sql = "SELECT * FROM message_new WHERE sender = ? AND receiver = ? AND message = ? ORDER BY time DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (sender == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sender);
        }
        _argIndex = 2;
        if (receiver == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, receiver);
        }
        // The text is compared with =, so it must match exactly. No substring or pattern matching
        // applies here.
        _argIndex = 3;
        if (msg == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msg);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStanzaId = CursorUtil.getColumnIndexOrThrow(_cursor, "stanza_id");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            final int _cursorIndexOfVoiceLength = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_length");
            final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
            final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
            final Message _result;
            if(_cursor.moveToFirst()) {
                _result = new Message();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfStanzaId)) {
                    _result.stanzaId = null;
                } else {
                    _result.stanzaId = _cursor.getString(_cursorIndexOfStanzaId);
                }
                if (_cursor.isNull(_cursorIndexOfSender)) {
                    _result.sender = null;
                } else {
                    _result.sender = _cursor.getString(_cursorIndexOfSender);
                }
                if (_cursor.isNull(_cursorIndexOfReceiver)) {
                    _result.receiver = null;
                } else {
                    _result.receiver = _cursor.getString(_cursorIndexOfReceiver);
                }
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _result.time = null;
                } else {
                    _result.time = _cursor.getString(_cursorIndexOfTime);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _result.message = null;
                } else {
                    _result.message = _cursor.getString(_cursorIndexOfMessage);
                }
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.isRead = _cursor.getInt(_cursorIndexOfIsRead);
                _result.voiceLength = _cursor.getInt(_cursorIndexOfVoiceLength);
                _result.imageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                _result.imageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every message from user1 to user2 as a plain list. Messages from user2 back to user1
     * are not included. The query has no ORDER BY, so the row order is whatever SQLite returns.
     */
    @Override
    public List<Message> getMessages(final String user1, final String user2) {
        final String _sql = "SELECT * FROM message_new WHERE sender = ? AND receiver = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (user1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user1);
        }
        _argIndex = 2;
        if (user2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user2);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStanzaId = CursorUtil.getColumnIndexOrThrow(_cursor, "stanza_id");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            final int _cursorIndexOfVoiceLength = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_length");
            final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
            final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
            // An empty result gives an empty list, never null. The loop simply never runs.
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Message _item;
                _item = new Message();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfStanzaId)) {
                    _item.stanzaId = null;
                } else {
                    _item.stanzaId = _cursor.getString(_cursorIndexOfStanzaId);
                }
                if (_cursor.isNull(_cursorIndexOfSender)) {
                    _item.sender = null;
                } else {
                    _item.sender = _cursor.getString(_cursorIndexOfSender);
                }
                if (_cursor.isNull(_cursorIndexOfReceiver)) {
                    _item.receiver = null;
                } else {
                    _item.receiver = _cursor.getString(_cursorIndexOfReceiver);
                }
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _item.time = null;
                } else {
                    _item.time = _cursor.getString(_cursorIndexOfTime);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.isRead = _cursor.getInt(_cursorIndexOfIsRead);
                _item.voiceLength = _cursor.getInt(_cursorIndexOfVoiceLength);
                _item.imageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                _item.imageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData of uid, status and unread_count for every contact. It reads three columns instead
     * of the full row. The whole list is queried again and emitted after any change to friend_new.
     */
    @Override
    public LiveData<List<ContactStatus>> getContactStatus() {
        // Selecting only these columns means the cursor below has exactly the three indexes it
        // looks up. Adding a field to ContactStatus also needs the column added to this SELECT.
        final String _sql = "SELECT uid, status, unread_count FROM friend_new";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"friend_new"}, false, new Callable<List<ContactStatus>>() {
            @Override
            public List<ContactStatus> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
                    final List<ContactStatus> _result = new ArrayList<ContactStatus>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ContactStatus _item;
                        _item = new ContactStatus();
                        _item.uid = _cursor.getLong(_cursorIndexOfUid);
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        _item.unreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query stays acquired for as long as the LiveData can re-run it, and it is
            // returned to the pool when the callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns contacts whose nickname contains the keyword anywhere. The SQL wraps the bound value
     * in % on both sides. A null keyword makes the pattern NULL, so no row matches.
     */
    @Override
    public List<Contact> getContactsByKeyword(final String keyword) {
        // Percent and underscore characters inside the keyword are not escaped. They act as LIKE
        // wildcards rather than literal characters.
        final String _sql = "SELECT * FROM friend_new WHERE nickname LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "headimg");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "match_time");
            final int _cursorIndexOfVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_status");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_time");
            final int _cursorIndexOfLastMessageBody = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_body");
            final int _cursorIndexOfLastMessageSender = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_sender");
            final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
            final int _cursorIndexOfTopListTime = CursorUtil.getColumnIndexOrThrow(_cursor, "top_list_time");
            // Results come back in whatever order SQLite returns them, with no sorting. No match
            // yields an empty list.
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Contact _item;
                _item = new Contact();
                _item.uid = _cursor.getLong(_cursorIndexOfUid);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _item.avatar = null;
                } else {
                    _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _item.nickname = null;
                } else {
                    _item.nickname = _cursor.getString(_cursorIndexOfNickname);
                }
                _item.gender = _cursor.getInt(_cursorIndexOfGender);
                if (_cursor.isNull(_cursorIndexOfMatchTime)) {
                    _item.matchTime = null;
                } else {
                    _item.matchTime = _cursor.getString(_cursorIndexOfMatchTime);
                }
                _item.vipStatus = _cursor.getInt(_cursorIndexOfVipStatus);
                _item.verifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.lastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
                if (_cursor.isNull(_cursorIndexOfLastMessageBody)) {
                    _item.lastMessageBody = null;
                } else {
                    _item.lastMessageBody = _cursor.getString(_cursorIndexOfLastMessageBody);
                }
                if (_cursor.isNull(_cursorIndexOfLastMessageSender)) {
                    _item.lastMessageSender = null;
                } else {
                    _item.lastMessageSender = _cursor.getString(_cursorIndexOfLastMessageSender);
                }
                _item.lastMessageType = _cursor.getInt(_cursorIndexOfLastMessageType);
                _item.unreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _item.topListTime = _cursor.getLong(_cursorIndexOfTopListTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads one contact by uid, mapping every column including headimg into avatar. The result is
     * null when no row has that uid.
     */
    @Override
    public Contact getContact(final long uid) {
        final String _sql = "SELECT * FROM friend_new WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "headimg");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "match_time");
            final int _cursorIndexOfVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_status");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_time");
            final int _cursorIndexOfLastMessageBody = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_body");
            final int _cursorIndexOfLastMessageSender = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_sender");
            final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
            final int _cursorIndexOfTopListTime = CursorUtil.getColumnIndexOrThrow(_cursor, "top_list_time");
            final Contact _result;
            // Only the first row is mapped. The lookup is by uid, and the contact inserts skip or
            // replace rows on a key conflict.
            if(_cursor.moveToFirst()) {
                _result = new Contact();
                _result.uid = _cursor.getLong(_cursorIndexOfUid);
                _result.type = _cursor.getInt(_cursorIndexOfType);
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _result.avatar = null;
                } else {
                    _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _result.nickname = null;
                } else {
                    _result.nickname = _cursor.getString(_cursorIndexOfNickname);
                }
                _result.gender = _cursor.getInt(_cursorIndexOfGender);
                if (_cursor.isNull(_cursorIndexOfMatchTime)) {
                    _result.matchTime = null;
                } else {
                    _result.matchTime = _cursor.getString(_cursorIndexOfMatchTime);
                }
                _result.vipStatus = _cursor.getInt(_cursorIndexOfVipStatus);
                _result.verifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.lastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
                if (_cursor.isNull(_cursorIndexOfLastMessageBody)) {
                    _result.lastMessageBody = null;
                } else {
                    _result.lastMessageBody = _cursor.getString(_cursorIndexOfLastMessageBody);
                }
                if (_cursor.isNull(_cursorIndexOfLastMessageSender)) {
                    _result.lastMessageSender = null;
                } else {
                    _result.lastMessageSender = _cursor.getString(_cursorIndexOfLastMessageSender);
                }
                _result.lastMessageType = _cursor.getInt(_cursorIndexOfLastMessageType);
                _result.unreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _result.topListTime = _cursor.getLong(_cursorIndexOfTopListTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Room calls this to learn which type converters this class needs. The list is empty because
     * every column maps to a String, int or long field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
