package com.zalrivik.transhookup.transd.message.tcp;

/**
 * Handed to a BundleAndDeferCallback while the connection holds back its outgoing stanzas to
 * send them together; stopCurrentBundleAndDefer sends them at once.
 */
public class BundleAndDefer {
    private final org.jivesoftware.smack.tcp.BundleAndDefer task;

    BundleAndDefer(org.jivesoftware.smack.tcp.BundleAndDefer task) {
        this.task = task;
    }

    public void stopCurrentBundleAndDefer() {
        task.stopCurrentBundleAndDefer();
    }
}
