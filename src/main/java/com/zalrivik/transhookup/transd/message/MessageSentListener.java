/*
 * Callback telling that the message with the given int id was sent.
 */
package com.zalrivik.transhookup.transd.message;

public interface MessageSentListener {
  void onMessageSent(int messageId);
}
