package com.zalrivik.transhookup.transd.presentation.view.dialog;

/**
 * Receives the picked item as a 1-based id. SingleSelector passes its index plus 1.
 */
public interface ResultHandler {
    void handle(int id);
}
