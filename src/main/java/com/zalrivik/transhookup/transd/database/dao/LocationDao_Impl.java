/*
 * Runs each LocationDao query on the given RoomDatabase and maps every cursor row to a Country,
 * District or City by finding its columns by name. The list methods bind their arguments once and
 * hand a Callable to the invalidation tracker, which reruns it when the watched table changes.
 * Their statement is released only when that Callable is finalized. The single-row methods query
 * at once, take the first row or return null, and release the statement in finally.
 */
package com.zalrivik.transhookup.transd.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalrivik.transhookup.transd.database.entity.City;
import com.zalrivik.transhookup.transd.database.entity.Country;
import com.zalrivik.transhookup.transd.database.entity.District;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of LocationDao over the country, state and city tables. The lists are
 * LiveData that re-query when their table changes; the lookups by code or name read one row.
 */
@SuppressWarnings("unchecked")
public final class LocationDao_Impl implements LocationDao {
    /**
     * The one database every query runs on. The list methods also use its invalidation tracker.
     */
    private final RoomDatabase __db;

    public LocationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public LiveData<List<Country>> getAllCountries() {
        final String _sql = "SELECT * FROM country ORDER BY name";
        // Takes a pooled statement with no bind arguments. It stays in use across every rerun of
        // the query and goes back to the pool in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query is not wrapped in a transaction. The Callable runs on Room's query
        // executor, not on the observer's thread.
        return __db.getInvalidationTracker().createLiveData(new String[]{"country"}, false, new Callable<List<Country>>() {
            @Override
            public List<Country> call() throws Exception {
                // The cursor is read directly and closed in finally on every path, including when
                // mapping throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are looked up once per run. A missing column throws instead of
                    // silently reading the wrong one.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIso = CursorUtil.getColumnIndexOrThrow(_cursor, "iso");
                    // The list is sized from the row count. An empty table gives an empty list,
                    // never null.
                    final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Country _item;
                        _item = new Country();
                        // id is NOT NULL in the schema and is read directly. name and iso may be
                        // NULL and become null fields.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfIso)) {
                            _item.iso = null;
                        } else {
                            _item.iso = _cursor.getString(_cursorIndexOfIso);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled statement once the garbage collector finalizes the Callable,
            // because the LiveData may need it until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Country>> getAllCountriesWithNA() {
        // The N/A row (id -1, no iso) sorts first, then the countries by name.
        final String _sql = "SELECT * FROM (SELECT -1 AS id, 'N/A' AS name, NULL AS iso UNION ALL SELECT id, name, iso FROM country) ORDER BY id <> -1, name";
        // In the ORDER BY, id <> -1 is 0 for the N/A row and 1 for every country with another id.
        // Since 0 sorts first, N/A leads and the rest are ordered by name.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only country is watched. The N/A row comes from the query itself, so the list holds that
        // one row even when the table is empty.
        return __db.getInvalidationTracker().createLiveData(new String[]{"country"}, false, new Callable<List<Country>>() {
            @Override
            public List<Country> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The subquery's aliases id, name and iso match the country columns, so the
                    // same mapping as getAllCountries applies, and the N/A row's NULL iso becomes
                    // null.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIso = CursorUtil.getColumnIndexOrThrow(_cursor, "iso");
                    final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Country _item;
                        _item = new Country();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfIso)) {
                            _item.iso = null;
                        } else {
                            _item.iso = _cursor.getString(_cursorIndexOfIso);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<District>> getStates(final int countryId) {
        // An unknown countryId, such as -1 before a country is picked, gives an empty list.
        final String _sql = "SELECT * FROM state WHERE country_id = ? ORDER BY name";
        // countryId is bound once here, so every rerun uses the same value. Another country needs
        // a new call and a new LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, countryId);
        // Watches only the state table, so changes to country do not rerun this query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"state"}, false, new Callable<List<District>>() {
            @Override
            public List<District> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
                    final List<District> _result = new ArrayList<District>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final District _item;
                        _item = new District();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
                        }
                        // country_id is NOT NULL, so it is read without a null check.
                        _item.countryId = _cursor.getInt(_cursorIndexOfCountryId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<City>> getCities(final int stateId) {
        final String _sql = "SELECT * FROM city WHERE state_id = ? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // stateId is fixed at call time, as with getStates.
        _statement.bindLong(_argIndex, stateId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"city"}, false, new Callable<List<City>>() {
            @Override
            public List<City> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
                    final List<City> _result = new ArrayList<City>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final City _item;
                        _item = new City();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.stateId = _cursor.getInt(_cursorIndexOfStateId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Country getCountryByCode(final String code) {
        // Matches the ISO 3166 code in either case. Returns null when none matches.
        final String _sql = "SELECT * FROM country WHERE iso = ? COLLATE NOCASE LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code is bound as SQL NULL. Because iso = NULL is never true, such a call returns
        // null.
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        // Room checks that this blocking query is not run from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIso = CursorUtil.getColumnIndexOrThrow(_cursor, "iso");
            final Country _result;
            // LIMIT 1 leaves at most one row. On no match, moveToFirst returns false and the
            // result is null.
            if(_cursor.moveToFirst()) {
                _result = new Country();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.name = null;
                } else {
                    _result.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfIso)) {
                    _result.iso = null;
                } else {
                    _result.iso = _cursor.getString(_cursorIndexOfIso);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Unlike the LiveData methods, the statement is used once and released right away.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public District getDistrictByName(final String name) {
        // Names are not unique across countries; the first match is returned, or null.
        final String _sql = "SELECT * FROM state WHERE name = ? COLLATE NOCASE LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name never matches, for the same reason as a null code.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
            final District _result;
            if(_cursor.moveToFirst()) {
                _result = new District();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.name = null;
                } else {
                    _result.name = _cursor.getString(_cursorIndexOfName);
                }
                // countryId tells the caller which country the matched state belongs to.
                _result.countryId = _cursor.getInt(_cursorIndexOfCountryId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public City getCityByName(final String name) {
        final String _sql = "SELECT * FROM city WHERE name = ? COLLATE NOCASE LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
            final City _result;
            // Without ORDER BY, when several cities share a name, the row returned depends on
            // SQLite's scan order.
            if(_cursor.moveToFirst()) {
                _result = new City();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.name = null;
                } else {
                    _result.name = _cursor.getString(_cursorIndexOfName);
                }
                _result.stateId = _cursor.getInt(_cursorIndexOfStateId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This DAO uses no type converters, so an empty list is returned.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
