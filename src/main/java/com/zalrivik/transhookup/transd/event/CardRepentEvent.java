package com.zalrivik.transhookup.transd.event;

/**
 * Undo the previous swipe action
 */
public class CardRepentEvent {
}
