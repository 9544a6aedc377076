/*
 * Holds the app's single XMPP connection, built lazily on first use from defaults that system
 * properties can override. Shared stanza listeners, automatic reconnection and a keep-alive ping
 * are attached when it is created. ChatConnectionListener drives the lifecycle: a connect leads to
 * login, and authentication flushes the stanzas queued by postStanza. The public status field is
 * written both here and by that listener, and getConnectionStatus reports it. Incoming messages
 * held back with addDelayMessage are replayed through the same message listener when
 * processDelayMessage is called.
 */
package com.zalrivik.transhookup.transd.message;

import android.util.Log;

import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.IMConnStatusChangeEvent;
import com.zalrivik.transhookup.transd.message.handler.IQStanzaListener;
import com.zalrivik.transhookup.transd.message.handler.MessageStanzaListener;
import com.zalrivik.transhookup.transd.message.tcp.XMPPSocketConnection;
import com.zalrivik.transhookup.transd.message.tcp.XMPPSocketConnectionConfiguration;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jxmpp.stringprep.XmppStringprepException;

public class MessageConnection {
  public enum Status {
    DISCONNECTED, CONNECTED, AUTHENTICATED
  }
  
  /**
   * Created eagerly when the class loads, so getInstance never returns null.
   */
  private static MessageConnection instance = new MessageConnection();
  private static final String SERVER_HOST_TEST = "www.im-test.example";
  private static final String SERVER_HOST = "www.im-server.example";
  private static final String SERVER_NAME = "imserver";
  public static final String XMPP_DOMAIN_TEST = "im-test.example";
  public static final String XMPP_DOMAIN = "im-server.example";
  private static final int SERVER_PORT = 5222;
  private static final String TAG = "MessageConnection";

  public static MessageConnection getInstance() {
    return instance;
  }

  /**
   * Stays null until createConnection succeeds, then the same object is reused for every
   * reconnect, including after closeConnection.
   */
  private XMPPSocketConnection connection = null;
  /**
   * These are static, so one listener and one filter of each kind serve whatever connection gets
   * created.
   */
  private static final StanzaListener messageStanzaListener = new MessageStanzaListener();
  private static final StanzaListener iqStanzaListener = new IQStanzaListener();
  private static final StanzaTypeFilter messageFilter = new StanzaTypeFilter(Message.class);
  private static final StanzaTypeFilter iqFilter = new StanzaTypeFilter(IQ.class);
  private static final ChatConnectionListener connectionListener = new ChatConnectionListener();
  public Status status = Status.DISCONNECTED;

  public XMPPSocketConnection getWrapperConnection() {
    // If creation throws, for example because the host name cannot be resolved, the error is
    // logged and null is returned; the next call tries again.
    if (connection == null) {
      try {
        createConnection();
      } catch (Exception e) {
        Log.e(TAG, "Create xmpp connection failed.", e);
      }
    }
    return connection;
  }

  private void createConnection() throws UnknownHostException, XmppStringprepException {
    SmackConfiguration.DEBUG = false;
    // Smack waits up to 20000 ms, that is 20 seconds, for a reply before failing a request.
    SmackConfiguration.setDefaultReplyTimeout(20000);
    // The host comes from the transd.chat.host system property and the port from transd.chat.port,
    // falling back to SERVER_HOST and 5222. Presence is not sent automatically because
    // ChatConnectionListener.authenticated sends it.
    XMPPSocketConnectionConfiguration connConfig = XMPPSocketConnectionConfiguration.builder()
            .setHostAddress(InetAddress.getByName(System.getProperty("transd.chat.host", SERVER_HOST)))
            .setPort(Integer.getInteger("transd.chat.port", SERVER_PORT))
            .setXmppDomain(MessageUtils.getXmppDomain())
            .setResource("android")
            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
            .setCompressionEnabled(false)
            .setSendPresence(false).setCompressionEnabled(false)
            .build();
    this.connection = new XMPPSocketConnection(connConfig);
    this.connection.removeConnectionListener(connectionListener);
    this.connection.addConnectionListener(connectionListener);
    this.connection.addAsyncStanzaListener(messageStanzaListener, messageFilter);
    this.connection.addAsyncStanzaListener(iqStanzaListener, iqFilter);
    
    ReconnectionManager mgr = ReconnectionManager.getInstanceFor(this.connection);
    mgr.enableAutomaticReconnection();
    mgr.addReconnectionListener(new ReconnectionListener() {
      @Override
      public void reconnectingIn(int seconds) {
        if (seconds == 0) {
          Log.i(TAG, "IM connection will be reconnected now");
        }
      }

      @Override
      public void reconnectionFailed(Exception e) {
        Log.i(TAG, "IM connection reconnect failed.");
        MessageConnection.getInstance().status = Status.DISCONNECTED;
        // Reports the failure with code 1, the same code ChatConnectionListener uses when the
        // connection closes on a non-conflict error.
        EventBus.getDefault().post(new IMConnStatusChangeEvent(MessageConnection.Status.DISCONNECTED, 1));
      }
    });
    
    // Reconnect from scratch when a ping gets no answer
    KeepAlive keepAlive = KeepAlive.getInstanceFor(this.connection);
    keepAlive.setPingTimeout(10 * 1000);
    keepAlive.setPingInterval(10);
    keepAlive.registerPingFailedListener(() -> {
      Log.i(TAG, "Ping timeout");
      // Closing sets status to DISCONNECTED. The field is not cleared, so openConnection then
      // reconnects the same connection object.
      closeConnection();
      openConnection();
    });
  }

  public void openConnection() {
    try {
      // If no connection could be created, getWrapperConnection returns null and the resulting
      // exception is caught and logged below.
      getWrapperConnection().connect();
    } catch (Exception e) {
      Log.e(TAG, "Open connection failed: " + e.getMessage(), e);
    }
  }

  public void login() {
    try {
      if (connection == null) {
        openConnection();
      }
      // Without a profile or an auth token this returns quietly. Otherwise the profile id is the
      // username and the token's getPwd value is the password.
      if (UserInfoHolder.getInstance().getProfile() == null || TransDApp.getAuthenManager().getAuthToken() == null) {
        return;
      }
      Log.i(TAG, "Login IM with username: "
          + UserInfoHolder.getInstance().getProfile().id);
      connection.login(UserInfoHolder.getInstance().getProfile().id,
          TransDApp.getAuthenManager().getAuthToken().getPwd());
    } catch (Exception e) {
      Log.e(TAG, "Xmpp Login failed", e);
    }
  }

  public void closeConnection() {
    try {
      // Status is set before disconnecting, so it reads DISCONNECTED even if disconnect throws.
      status = Status.DISCONNECTED;
      if (connection != null) {
        connection.disconnect();
      }
      Log.i(TAG, "XMPP Connection is closed!");
    } catch (Exception e) {
      Log.e(TAG, "Disconnect error", e);
    }
  }

  public Status getConnectionStatus() {
    return status;
  }
  
  /**
   * Stanzas passed to postStanza wait here until sendDelayStanza runs after the next
   * authentication.
   */
  private List<Stanza> delaySendQueue = new ArrayList<Stanza>();
  private List<Message> delayMessageQueue = new ArrayList<Message>();
  
  public void postStanza(Stanza stanza) {
    delaySendQueue.add(stanza);
  }
  
  public void sendDelayStanza() {
    // Each stanza is tried on its own, so one failure does not stop the rest. The queue is cleared
    // afterwards, so a stanza that failed is dropped, not retried.
    for (Stanza stanza : delaySendQueue) {
      try {
        connection.sendStanza(stanza);
      } catch (Exception e) {
        Log.e(TAG, "Send delay stanza error", e);
      }
    }
    delaySendQueue.clear();
  }
  
  public void addDelayMessage(Message message) {
    Log.i(TAG, "Post delay message: " + message.getBody());
    delayMessageQueue.add(message);
  }
  
  public void processDelayMessage() {
    // Works on a copy and clears the queue first, so messages added while the loop runs wait for
    // the next call. For example, with 3 queued and 1 added during handling, this call processes 3
    // and leaves 1.
    List<Message> queue = new ArrayList<Message>(delayMessageQueue);
    delayMessageQueue.clear();
    for (Message message : queue) {
      try {
        Log.i(TAG, "Process delay message: " + message.getBody());
        messageStanzaListener.processStanza(message);
      } catch (Exception e) {
        Log.e(TAG, "Process delay message error", e);
      }
    }
  }
}
