/*
 * Event carrying a feedback id string as a public field.
 */
package com.zalrivik.transhookup.transd.event;

public class FeedbackRepliedEvent {
    public String feedbackId;

    public FeedbackRepliedEvent(String feedbackId) {
        this.feedbackId = feedbackId;
    }
}
