/*
 * A People subclass that adds no fields; only its runtime type differs from People.
 */
package com.zalrivik.transhookup.transd.proto;

public class LocationFadePeople extends People {
}
