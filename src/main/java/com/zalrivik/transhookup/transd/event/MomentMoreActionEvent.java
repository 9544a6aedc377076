/*
 * Event carrying a moment id, the sender's id and nickname, and the View the action came from, so
 * a receiver can anchor UI to that view.
 */
package com.zalrivik.transhookup.transd.event;

import android.view.View;

public class MomentMoreActionEvent {
    public String momentId;
    public String senderId;
    public String senderNick;
    public View actionView;

    public MomentMoreActionEvent(String momentId, String senderId, String senderNick, View actionView) {
        this.momentId = momentId;
        this.senderId = senderId;
        this.senderNick = senderNick;
        this.actionView = actionView;
    }
}
