/*
 * Event holding an int status, with named constants 1 and 2 defined for it.
 */
package com.zalrivik.transhookup.transd.event;

public class SubscriptionStatusEvent {
    public static final int SUB_STAT_HOLD = 1;
    public static final int SUB_STAT_RECOVER = 2;

    /**
     * Any int is accepted by the constructor; nothing restricts it to the two constants above.
     */
    public int status;

    public SubscriptionStatusEvent(int status) {
        this.status = status;
    }
}
