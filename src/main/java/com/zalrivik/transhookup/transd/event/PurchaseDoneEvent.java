/*
 * Event reporting a purchase outcome as a success flag plus free-form type and message strings.
 */
package com.zalrivik.transhookup.transd.event;

public class PurchaseDoneEvent {
    public boolean isSuccess;
    public String type;
    public String message;

    public PurchaseDoneEvent(boolean isSuccess, String type, String message) {
        this.isSuccess = isSuccess;
        this.type = type;
        this.message = message;
    }
}
