/*
 * Lets location entries expose a numeric id and a display name.
 */
package com.zalrivik.transhookup.transd.database.entity;

public interface LocationNode {
    int getId();

    String getName();
}
