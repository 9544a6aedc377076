/*
 * A state or district row of location data, linked to its country by countryId, whose identity
 * depends on id alone.
 */
package com.zalrivik.transhookup.transd.database.entity;

import com.zalrivik.transhookup.transd.annotation.Store;

import java.io.Serializable;

/**
 * A state or district of a country (the state table). Two entries are equal when their ids are.
 */
public class District implements LocationNode, Serializable {
    @Store(type = "int", key = "id")
    public int id;

    @Store(key = "name")
    public String name;

    @Store(type = "int", key = "country_id")
    public int countryId;

    public District() {
    }

    public District(int id, String name, int countryId) {
        this.id = id;
        this.name = name;
        this.countryId = countryId;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Name and countryId are ignored, so District(3, "A", 1) equals District(3, "B", 2); hashCode
     * returns the id to keep hashed collections consistent with this.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof District && ((District) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
