/*
 * Passes Smack connection callbacks on to the shared MessageConnection singleton. Each callback
 * sets its status field and posts an IMConnStatusChangeEvent on the default EventBus, carrying 0
 * for normal changes. A successful connect starts login, and a successful login sends the
 * available presence and then flushes stanzas queued while offline.
 */
package com.zalrivik.transhookup.transd.message;

import android.util.Log;

import com.zalrivik.transhookup.transd.event.IMConnStatusChangeEvent;
import com.zalrivik.transhookup.transd.tool.Common;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Presence;

public class ChatConnectionListener implements ConnectionListener {
  private static final String TAG = "XmppConnectionListener";

  @Override
  public void connected(XMPPConnection conn) {
    Log.i(TAG, "Xmpp connection is connected.");
    MessageConnection.getInstance().status = MessageConnection.Status.CONNECTED;
    EventBus.getDefault().post(new IMConnStatusChangeEvent(MessageConnection.Status.CONNECTED, 0));
    // Login starts here, not in the caller of connect, so every connect leads into authentication,
    // including those made by automatic reconnection.
    MessageConnection.getInstance().login();
  }

  @Override
  public void authenticated(XMPPConnection connection, boolean resumed) {
    MessageConnection.getInstance().status = MessageConnection.Status.AUTHENTICATED;
    try {
      connection.sendStanza(new Presence(Presence.Type.available));
      // This shares the try with the presence send, so if the presence fails the queued stanzas
      // are not sent and stay queued until the next authentication.
      MessageConnection.getInstance().sendDelayStanza();
    } catch (Exception e) {
      Log.e(TAG, "Send online presence failed.", e);
    }
    EventBus.getDefault().post(new IMConnStatusChangeEvent(MessageConnection.Status.AUTHENTICATED, 0));
  }

  @Override
  public void connectionClosed() {
    Log.i(TAG, "XMPP connection closed.");
    MessageConnection.getInstance().status = MessageConnection.Status.DISCONNECTED;
    EventBus.getDefault().post(new IMConnStatusChangeEvent(MessageConnection.Status.DISCONNECTED, 0));
  }

  @Override
  public void connectionClosedOnError(Exception e) {
    Log.i(TAG, "XMPP connection closed on error: " + e.getMessage());
    MessageConnection.getInstance().status = MessageConnection.Status.DISCONNECTED;
    boolean isConflict = false;
    // A conflict is recognised only from the exception's message text, so a null or empty message
    // counts as an ordinary error.
    if (!Common.empty(e.getMessage()) && e.getMessage().contains("stream:error (conflict)")) {
      isConflict = true;
    }
    // 2: closed because of a login conflict, 1: closed for another error
    EventBus.getDefault().post(new IMConnStatusChangeEvent(MessageConnection.Status.DISCONNECTED,
        isConflict ? 2 : 1));
  }

}
