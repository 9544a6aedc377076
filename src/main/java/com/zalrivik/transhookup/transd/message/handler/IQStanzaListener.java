/*
 * Stores IQ replies for four custom packet kinds. History and last-message lists go into the
 * message table, contact lists into the contact table, and online-status lists into
 * UserInfoHolder, after which a ContactUpdateEvent is posted. Both message lists are marked read
 * before storing. Only the two message kinds require the IQ type to be result; contact and online
 * packets are applied whatever their type. Any other stanza is ignored.
 */
package com.zalrivik.transhookup.transd.message.handler;

import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.AppDatabase;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.event.ContactUpdateEvent;
import com.zalrivik.transhookup.transd.message.packet.ContactItems;
import com.zalrivik.transhookup.transd.message.packet.HistoryMessageItems;
import com.zalrivik.transhookup.transd.message.packet.LastMessageItems;
import com.zalrivik.transhookup.transd.message.packet.OnlineItems;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.TimeTool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;

public class IQStanzaListener implements StanzaListener {
    private static final String TAG = "IQStanzaListener";

    @Override
    public void processStanza(Stanza packet) {
        if (packet instanceof HistoryMessageItems) {
            HistoryMessageItems historyMessageItems = (HistoryMessageItems) packet;
            // Error replies and other non-result types are dropped, so nothing is written for
            // them.
            if (historyMessageItems.getType() == IQ.Type.result) {
                List<Message> messages = historyMessageItems.getMessages();
                if (Common.empty(messages)) {
                    return;
                }
                // Every fetched history message is stored with isRead set to 1.
                for (Message message : messages) {
                    message.isRead = 1;
                }
                // A single message is deduplicated. The code looks up a stored row with the same
                // sender, receiver and text, and inserts the new one only if no such row exists or
                // the two times are not within 5000 of each other by TimeTool.isInTimeInterval.
                // For example, the same text from the same sender already stored within that
                // interval is skipped. Batches of two or more are inserted without this check.
                if (messages.size() == 1) {
                    Message message = messages.get(0);
                    Message oldMessage = AppDatabase.getInstance().getMessageDao().getMessage(message.sender, message.receiver, message.message);
                    if (oldMessage == null || !TimeTool.isInTimeInterval(oldMessage.time, message.time, 5000)) {
                        AppDatabase.getInstance().getMessageDao().insertMessage(message);
                    }
                } else {
                    AppDatabase.getInstance().getMessageDao().insertMessages(messages);
                }
            }
        }else if (packet instanceof LastMessageItems) {
            LastMessageItems lastMessageItems = (LastMessageItems) packet;
            if (lastMessageItems.getType() == IQ.Type.result) {
                List<Message> messages = lastMessageItems.getMessages();
                if (Common.empty(messages)) {
                    return;
                }
                for (Message message : messages) {
                    message.isRead = 1;
                }
                AppDatabase.getInstance().getMessageDao().insertMessages(messages);
            }
        }else if (packet instanceof ContactItems) {
            ContactItems contactItems = (ContactItems) packet;
            if (!Common.empty(contactItems.getContacts())) {
                AppDatabase.getInstance().getMessageDao().insertContacts(contactItems.getContacts());
            }
        }else if (packet instanceof OnlineItems) {
            OnlineItems onlineItems = (OnlineItems) packet;
            // The whole online-status list is replaced, not merged, before listeners are told to
            // refresh.
            UserInfoHolder.getInstance().setContactOnlineStatusList(onlineItems.getOnlineStatusList());
            EventBus.getDefault().post(new ContactUpdateEvent());
        }
    }
}
