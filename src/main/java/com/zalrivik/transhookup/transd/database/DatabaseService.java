/*
 * Runs local message and contact database work off the main thread, each public call wrapping its
 * arguments in a new AsyncTask, since one AsyncTask object can execute only once. Apart from
 * getInstance, the methods return at once with no result or completion callback; each task's
 * doInBackground gets the DAO from AppDatabase.getInstance and makes its calls there.
 * AsyncTask.execute queues tasks on a serial background executor, so they run one at a time in
 * call order. Marking messages read also notifies the message service from the same background
 * thread.
 */
package com.zalrivik.transhookup.transd.database;

import android.os.AsyncTask;
import android.util.Log;

import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.TimeTool;

import java.util.Date;

/**
 * 数据库服务类
 */
public class DatabaseService {
    /**
     * The only state; the tasks are static nested classes holding no reference back to it.
     */
    private static DatabaseService instance;

    public static DatabaseService getInstance() {
        if (instance == null) {
            instance = new DatabaseService();
        }
        return instance;
    }

    public void updateContact(Contact contact) {
        new UpdateContactTask().execute(contact);
    }

    /**
     * uid is a numeric id as a string; the task passes it as a string to getLastMessage and parses
     * it with Long.parseLong for the update.
     */
    public void resetContactLastMessage(String uid) {
        new ResetContactLastMessageTask().execute(uid);
    }

    public void deleteContact(long uid) {
        new DeleteContactTask().execute(uid);
    }

    public void stickyContactOnTop(long uid) {
        new StickyTopContactTask().execute(uid);
    }

    public void unlockContact(long uid) {
        new UnlockContactTask().execute(uid);
    }

    public void unlockAllContacts() {
        new UnlockAllContactsTask().execute();
    }

    public void resetMessageSendStatus(String stanzaId) {
        new ResetMessageStatusTask().execute(stanzaId);
    }

    public void markMessageSendFail(String stanzaId) {
        new MarkMessageSendFailTask().execute(stanzaId);
    }

    public void clearAllContacts() {
        new ClearContactTask().execute();
    }

    /**
     * The task takes Message arguments, so the stanza id and new id travel in a throwaway Message
     * that is never inserted.
     */
    public void updateMessageId(String stanzaId, long id) {
        Message message = new Message();
        message.id = id;
        message.stanzaId = stanzaId;
        new UpdateMessageIdTask().execute(message);
    }

    public void saveContact(Contact contact) {
        new SaveContactTask().execute(contact);
    }

    /**
     * 缓存最后一条通知
     */
    public void cacheLastNotification(Contact notification) {
        new CacheLastNotificationTask().execute(notification);
    }

    public void updateContactLastMessage(Contact lastMessage) {
        new UpdateContactLastMessageTask().execute(lastMessage);
    }

    public void saveMessage(Message message) {
        new ArchiveMessageTask().execute(message);
    }

    public void deleteMessage(String stanzaId) {
        new DeleteMessageTask().execute(stanzaId);
    }

    /**
     * A null or empty uid marks every conversation read; any other uid must parse as a long.
     */
    public void markAllMessageRead(String uid) {
        new MarkAllMessageReadTask().execute(uid);
    }

    /**
     * Runs either the bulk or the per-contact pair of DAO calls, depending on whether a uid was
     * given.
     */
    private static class MarkAllMessageReadTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... uid) {
            // A single null argument still arrives as a one-element array holding null, which the
            // second check catches. For example, markAllMessageRead(null) clears every unread
            // count and sends all to the message service, while "42" touches only contact 42.
            if (Common.empty(uid) || Common.empty(uid[0])) {
                AppDatabase.getInstance().getMessageDao().markAllMessagesRead();
                AppDatabase.getInstance().getMessageDao().clearUnreadCount();

                // The service call comes after both local updates in the same background run.
                TransDApp.getMessageService().markMessageAsRead("all", "");
            } else {
                AppDatabase.getInstance().getMessageDao().markAllMessagesRead(uid[0]);
                AppDatabase.getInstance().getMessageDao().clearUnreadCount(Long.parseLong(uid[0]));

                TransDApp.getMessageService().markMessageAsRead(uid[0], "");
            }

            return null;
        }
    }

    private static class ArchiveMessageTask extends AsyncTask<Message, Void, Void> {
        @Override
        protected Void doInBackground(Message... messages) {
            // Only the first element is used; saveMessage always passes exactly one.
            AppDatabase.getInstance().getMessageDao().insertMessage(messages[0]);

            return null;
        }
    }

    private static class UpdateMessageIdTask extends AsyncTask<Message, Void, Void> {
        @Override
        protected Void doInBackground(Message... messages) {
            // Failures are logged under tag DB and the task still ends normally.
            if (!Common.empty(messages) && messages.length > 0) {
                try {
                    AppDatabase.getInstance().getMessageDao().updateMessageId(messages[0].stanzaId, messages[0].id);
                } catch (Exception ex) {
                    Log.e("DB", "Update message id error", ex);
                }

            }

            return null;
        }
    }

    private static class DeleteMessageTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... stanzaId) {
            AppDatabase.getInstance().getMessageDao().deleteMessage(stanzaId[0]);

            return null;
        }
    }

    private static class UpdateContactTask extends AsyncTask<Contact, Void, Void> {
        @Override
        protected Void doInBackground(Contact... contacts) {
            // Looks the contact up first, so an unknown uid changes nothing; the update passes
            // only nickname, avatar, gender, VIP and verification status, not the last-message
            // fields.
            Contact existContact = AppDatabase.getInstance().getMessageDao().getContact(contacts[0].uid);
            if (existContact != null) {
                AppDatabase.getInstance().getMessageDao().updateContact(
                        existContact.uid,
                        contacts[0].nickname,
                        contacts[0].avatar,
                        contacts[0].gender,
                        contacts[0].vipStatus,
                        contacts[0].verifyStatus
                );
            }

            return null;
        }
    }

    private static class UpdateContactLastMessageTask extends AsyncTask<Contact, Void, Void> {
        @Override
        protected Void doInBackground(Contact... contacts) {
            // The five last-message fields are copied from the given Contact as they are.
            if (!Common.empty(contacts) && contacts.length > 0) {
                AppDatabase.getInstance().getMessageDao().updateContactLastMessage(
                        contacts[0].uid,
                        contacts[0].lastMessageType,
                        contacts[0].lastMessageTime,
                        contacts[0].lastMessageBody,
                        contacts[0].lastMessageSender
                );
            }

            return null;
        }
    }

    private static class UnlockContactTask extends AsyncTask<Long, Void, Void> {
        @Override
        protected Void doInBackground(Long... uids) {
            AppDatabase.getInstance().getMessageDao().unlockContact(uids[0]);

            return null;
        }
    }

    private static class UnlockAllContactsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... uids) {
            AppDatabase.getInstance().getMessageDao().unlockAllContacts();

            return null;
        }
    }

    private static class StickyTopContactTask extends AsyncTask<Long, Void, Void> {
        @Override
        protected Void doInBackground(Long... uids) {
            // The time is read when the task runs on the background thread, not when
            // stickyContactOnTop was called.
            AppDatabase.getInstance().getMessageDao().stickyOnTop(uids[0], System.currentTimeMillis());

            return null;
        }
    }

    private static class SaveContactTask extends AsyncTask<Contact, Void, Void> {
        @Override
        protected Void doInBackground(Contact... contacts) {
            AppDatabase.getInstance().getMessageDao().insertContact(contacts[0]);

            return null;
        }
    }

    private static class ResetMessageStatusTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... stanzaIds) {
            AppDatabase.getInstance().getMessageDao().resetMessageStatus(stanzaIds[0]);

            return null;
        }
    }

    private static class MarkMessageSendFailTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... stanzaIds) {
            AppDatabase.getInstance().getMessageDao().markMessageSentFailed(stanzaIds[0]);

            return null;
        }
    }

    /**
     * Apart from UpdateContactTask, the only task that reads before writing; the lookup uses the
     * signed-in user's profile id from UserInfoHolder.
     */
    private static class ResetContactLastMessageTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... uids) {
            // Use the latest stored message with this contact as the contact's last message
            Message lastMessage = AppDatabase.getInstance().getMessageDao().getLastMessage(
                    UserInfoHolder.getMyProfile().id,
                    uids[0]
            );
            // With no stored message between the user and this contact, the row is left unchanged.
            if (lastMessage != null) {
                // When parseTimeString returns null, the update uses the current time instead of
                // the message time.
                Date messageTime = TimeTool.parseTimeString(lastMessage.time);
                AppDatabase.getInstance().getMessageDao().updateContactLastMessage(
                        Long.parseLong(uids[0]),
                        lastMessage.type,
                        messageTime != null ? messageTime.getTime() : System.currentTimeMillis(),
                        lastMessage.message,
                        lastMessage.sender
                );
            }
            return null;
        }
    }

    private static class ClearContactTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... messages) {
            Log.i("DataService","Delete all contacts");

            AppDatabase.getInstance().getMessageDao().deleteAllContacts();

            return null;
        }
    }

    private static class DeleteContactTask extends AsyncTask<Long, Void, Void> {
        @Override
        protected Void doInBackground(Long... uids) {
            AppDatabase.getInstance().getMessageDao().deleteContact(uids[0]);

            return null;
        }
    }

    private static class CacheLastNotificationTask extends AsyncTask<Contact, Void, Void> {
        @Override
        protected Void doInBackground(Contact... contacts) {
            // Notifications go through insertLastNotification rather than the insertContact used
            // by saveContact.
            AppDatabase.getInstance().getMessageDao().insertLastNotification(contacts[0]);

            return null;
        }
    }
}
