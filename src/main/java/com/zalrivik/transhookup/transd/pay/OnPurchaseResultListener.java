/*
 * Reports whether a verify or consume step succeeded, with a message.
 */
package com.zalrivik.transhookup.transd.pay;

public interface OnPurchaseResultListener {

    void onPurchaseDone(final boolean success, final String message);

}
