package com.zalrivik.transhookup.transd.database.entity;

import com.zalrivik.transhookup.transd.annotation.Store;

import java.io.Serializable;

/**
 * A country of the location table, with its ISO 3166 code. Two entries are equal when their ids are.
 */
public class Country implements LocationNode, Serializable {
    @Store(type = "int", key = "id")
    public int id;

    @Store(key = "name")
    public String name;

    @Store(type = "string", key = "iso")
    public String iso;

    public Country() {
    }

    public Country(int id, String name, String iso) {
        this.id = id;
        this.name = name;
        this.iso = iso;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Country && ((Country) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
