/*
 * Event carrying one source file path as a public field.
 */
package com.zalrivik.transhookup.transd.event;

public class CopyFileEvent {
    public String srcPath;

    public CopyFileEvent(String srcPath) {
        this.srcPath = srcPath;
    }
}
