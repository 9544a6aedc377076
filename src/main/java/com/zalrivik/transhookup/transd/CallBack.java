/*
 * Single-method callback that hands an untyped result back to its caller.
 */
package com.zalrivik.transhookup.transd;

public interface CallBack {
    void process(Object result);
}
