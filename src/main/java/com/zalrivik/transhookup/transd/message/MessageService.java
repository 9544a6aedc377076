/*
 * Runs the app's XMPP work on one background HandlerThread, so setup, open, close and requests run
 * one at a time in the order they were posted. The constructor starts the thread and creates the
 * connection object early. start registers the custom Smack parsers and opens the socket, restart
 * and stop close it, and each remaining method builds one request IQ and sends it. The XML names
 * below are the element and namespace pairs the parsers are registered under.
 */
package com.zalrivik.transhookup.transd.message;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.zalrivik.transhookup.transd.message.packet.FriendshipIQ;
import com.zalrivik.transhookup.transd.message.packet.LoadChatHistoryIQ;
import com.zalrivik.transhookup.transd.message.packet.LoadContactIQ;
import com.zalrivik.transhookup.transd.message.packet.MarkMessageReadIQ;
import com.zalrivik.transhookup.transd.message.provider.ContactIQProvider;
import com.zalrivik.transhookup.transd.message.provider.HistoryMessageIQProvider;
import com.zalrivik.transhookup.transd.message.provider.LastMessageIQProvider;
import com.zalrivik.transhookup.transd.message.provider.OnlineStatusIQProvider;
import com.zalrivik.transhookup.transd.message.provider.PlainTextElementProvider;
import com.zalrivik.transhookup.transd.message.tcp.XMPPSocketConnection;

import org.jivesoftware.smack.provider.ProviderManager;

public class MessageService {

  private static final String TAG = "MessageService";

  private Handler mHandler;
  private HandlerThread handlerThread;

  public MessageService() {
    initService();
  }

  private MessageConnection connection;

  public void initService() {
    connection = MessageConnection.getInstance();
    initWorkerThread();
    // This only creates the connection object; nothing connects until start is called.
    mHandler.post(() -> {
      connection.getWrapperConnection();
    });
  }

  private void initWorkerThread() {
    handlerThread = new HandlerThread("MessageServiceBackend");
    handlerThread.start();
    mHandler = new Handler(handlerThread.getLooper());
  }

  public void start() {
    // Brings up a fresh worker thread if there is none or the old one has ended, so the task
    // posted below has a live looper to run on.
    if (handlerThread == null || !handlerThread.isAlive()) {
      initWorkerThread();
    }
    Log.i(TAG, "cur con status " + connection.getConnectionStatus());
    mHandler.post(() -> {
      // Providers are registered and the socket opened only when a connection object exists and
      // its socket is not yet connected, so calling start again while connected does nothing more.
      if (connection.getWrapperConnection() != null && !isConnected()) {
        Log.i(TAG, "Initializing XMPP...");
        registerProviders();
        connection.openConnection();
      }
    });
  }

  public void restart() {
    mHandler.post(() -> {
      // Both steps run in one posted task, so no other queued work can run between the close and
      // the reopen.
      connection.closeConnection();
      connection.openConnection();
    });
  }

  public void stop() {
    mHandler.post(() -> {
      connection.closeConnection();
    });
  }

  public boolean isConnected() {
    // This may create the connection on the calling thread if it does not exist yet. It checks
    // only the socket, not whether login has succeeded.
    XMPPSocketConnection con = connection.getWrapperConnection();
    return con != null && con.isSocketConnected();
  }

  public static final int NUM_MESSAGE_PER_PAGE = 50;
  public static final int NUM_CONTACT_PER_PAGE = 10;
  public static final String XMLNS_ARCHIVE = "urn:xmpp:archive";
  public static final String TAG_VOICE = "voice";
  public static final String TAG_HISTORY = "history";
  public static final String TAG_EXT_INFO = "ext-info";
  public static final String TAG_USER = "user";
  public static final String TAG_UNREAD = "unread";
  public static final String XMLNS_FRIENDSHIP = "urn:xmpp:friendship";
  public static final String TAG_LAST_MSG = "lastmsg";
  public static final String TAG_CONTACT = "contact";
  public static final String TAG_X = "x";
  public static final String TAG_USERID = "userid";
  public static final String TAG_MSG_TYPE = "msg_type";
  public static final String TAG_MESSAGE_ID = "messageid";
  public static final String XMLNS_PROPERTY = "urn:xmpp:property";
  public static final String TAG_UNLOCK = "unlock";
  public static final String TAG_FRIEND = "friend";
  public static final String TAG_BLOCK = "block";
  public static final String TAG_ONLINE_STATUS = "online-status";
  public static final String TAG_NOTIFY = "notify";
  public static final String TAG_DELETE = "delete";

  private void registerProviders() {
    // Each provider is removed before it is added, so repeated start calls replace the earlier
    // registration. The element and namespace pair decides which incoming elements each provider
    // parses.
    ProviderManager.removeExtensionProvider(TAG_MESSAGE_ID, XMLNS_PROPERTY);
    ProviderManager.addExtensionProvider(TAG_MESSAGE_ID, XMLNS_PROPERTY, new PlainTextElementProvider());

    ProviderManager.removeIQProvider(TAG_LAST_MSG, XMLNS_FRIENDSHIP);
    ProviderManager.addIQProvider(TAG_LAST_MSG, XMLNS_FRIENDSHIP, new LastMessageIQProvider());

    ProviderManager.removeIQProvider(TAG_HISTORY, XMLNS_ARCHIVE);
    ProviderManager.addIQProvider(TAG_HISTORY, XMLNS_ARCHIVE, new HistoryMessageIQProvider());
    
    ProviderManager.removeIQProvider(TAG_CONTACT, XMLNS_FRIENDSHIP);
    ProviderManager.addIQProvider(TAG_CONTACT, XMLNS_FRIENDSHIP, new ContactIQProvider());

    ProviderManager.removeIQProvider(TAG_ONLINE_STATUS, XMLNS_FRIENDSHIP);
    ProviderManager.addIQProvider(TAG_ONLINE_STATUS, XMLNS_FRIENDSHIP, new OnlineStatusIQProvider());
  }

  public void getMessageHistory(String userId, String lastMessageId) {
    // As in the other request methods, the IQ is built and sent on the worker thread, so the
    // caller never waits on the network.
    mHandler.post(() -> {
      LoadChatHistoryIQ loadHistoryIQ = LoadChatHistoryIQ.create(userId, lastMessageId);
      loadHistoryIQ.send();
    });

  }
  
  public void markMessageAsRead(String userId, String messageId) {
    mHandler.post(() -> {
      MarkMessageReadIQ markReadIQ = MarkMessageReadIQ.create(userId, messageId);
      markReadIQ.send();
    });
  }
  
  public void deleteFriendship(String userId, boolean needNotify) {
    mHandler.post(() -> {
      FriendshipIQ iq = FriendshipIQ.create(userId, TAG_DELETE, needNotify);
      iq.send();
    });
  }
  
  public void blockFriendship(String userId) {
    mHandler.post(() -> {
      // Blocking always passes true for notification, unlike deleteFriendship, which passes the
      // caller's needNotify.
      FriendshipIQ iq = FriendshipIQ.create(userId, TAG_BLOCK, true);
      iq.send();
    });
  }

  public void sendContactIQ(String lastId) {
    mHandler.post(() -> {
      LoadContactIQ iq = LoadContactIQ.create(lastId);
      iq.send();
    });

  }
}
