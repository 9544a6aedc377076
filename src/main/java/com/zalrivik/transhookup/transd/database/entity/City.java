/*
 * A city row of location data, linked to its state by stateId, whose identity depends on id alone.
 */
package com.zalrivik.transhookup.transd.database.entity;

import com.zalrivik.transhookup.transd.annotation.Store;

import java.io.Serializable;

/**
 * A city of a state (the city table). Two entries are equal when their ids are.
 */
public class City implements LocationNode, Serializable {
    @Store(type = "int", key = "id")
    public int id;

    @Store(key = "name")
    public String name;

    @Store(type = "int", key = "state_id")
    public int stateId;

    public City() {
    }

    public City(int id, String name, int stateId) {
        this.id = id;
        this.name = name;
        this.stateId = stateId;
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
     * Only id counts, so two City objects with the same id but different names are equal, and
     * hashCode returns that id so hashed sets and maps agree with equals.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof City && ((City) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
