/*
 * Empty marker class with no fields; its type alone carries the signal.
 */
package com.zalrivik.transhookup.transd.event;

public class BadgeChangeEvent {
}
