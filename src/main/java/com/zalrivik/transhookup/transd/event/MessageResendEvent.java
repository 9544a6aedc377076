/*
 * Event pairing a Message entity with the ImageView that shows its failure icon, so a receiver can
 * both resend and update that view.
 */
package com.zalrivik.transhookup.transd.event;

import android.widget.ImageView;

import com.zalrivik.transhookup.transd.database.entity.Message;

public class MessageResendEvent {
    public Message message;
    public ImageView failIcon;

    public MessageResendEvent(Message message, ImageView imageView) {
        this.message = message;
        this.failIcon = imageView;
    }
}
