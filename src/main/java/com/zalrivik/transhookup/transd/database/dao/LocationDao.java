/*
 * Declares the lookups over the country, state and city tables. List queries return LiveData
 * sorted by name, and single-row queries return one entity or null. The lists chain: a country's
 * id feeds getStates, and a state's id feeds getCities.
 */
package com.zalrivik.transhookup.transd.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.zalrivik.transhookup.transd.database.entity.City;
import com.zalrivik.transhookup.transd.database.entity.Country;
import com.zalrivik.transhookup.transd.database.entity.District;

import java.util.List;

/**
 * Read-only lookups in the packaged location tables: country, state and city.
 */
@Dao
public interface LocationDao {
    @Query("SELECT * FROM country ORDER BY name")
    LiveData<List<Country>> getAllCountries();

    /**
     * The countries after one "N/A" entry with id -1, which stands for no location.
     */
    @Query("SELECT * FROM (SELECT -1 AS id, 'N/A' AS name, NULL AS iso UNION ALL SELECT id, name, iso FROM country) ORDER BY id <> -1, name")
    LiveData<List<Country>> getAllCountriesWithNA();

    /**
     * Matches on country_id only, so the states of one country come back in name order.
     */
    @Query("SELECT * FROM state WHERE country_id = :countryId ORDER BY name")
    LiveData<List<District>> getStates(int countryId);

    @Query("SELECT * FROM city WHERE state_id = :stateId ORDER BY name")
    LiveData<List<City>> getCities(int stateId);

    /**
     * These single-row lookups run synchronously on the caller's thread. COLLATE NOCASE lets a
     * lower-case code match one stored in upper case.
     */
    @Query("SELECT * FROM country WHERE iso = :code COLLATE NOCASE LIMIT 1")
    Country getCountryByCode(String code);

    @Query("SELECT * FROM state WHERE name = :name COLLATE NOCASE LIMIT 1")
    District getDistrictByName(String name);

    @Query("SELECT * FROM city WHERE name = :name COLLATE NOCASE LIMIT 1")
    City getCityByName(String name);
}
