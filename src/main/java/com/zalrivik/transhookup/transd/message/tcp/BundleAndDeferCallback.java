/*
 * Single-method callback that returns an int millisecond value for a given BundleAndDefer task.
 */
package com.zalrivik.transhookup.transd.message.tcp;

public interface BundleAndDeferCallback {
    public int getBundleAndDeferMillis(BundleAndDefer bundleAndDeferTask);
}
