/*
 * Builds the SQLite open helper for the app's Room database, describes its five tables so Room can
 * create, drop and check them, and hands out DAO instances that are created lazily. RoomOpenHelper
 * compares the hash stored in room_master_table with the hashes given here. It calls
 * onValidateSchema to confirm that each table matches the columns its entity expects, and it
 * reports the first mismatch. createInvalidationTracker lists the same five table names that the
 * DAOs' LiveData queries observe. clearAllTables empties every table in one transaction, then
 * checkpoints and vacuums the file.
 */
package com.zalrivik.transhookup.transd.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalrivik.transhookup.transd.database.dao.LocationDao;
import com.zalrivik.transhookup.transd.database.dao.LocationDao_Impl;
import com.zalrivik.transhookup.transd.database.dao.MessageDao;
import com.zalrivik.transhookup.transd.database.dao.MessageDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase, version 1. Room.databaseBuilder loads it by name. The
 * identity hash is the one stored in room_master_table of the packaged database/data.db, so the
 * copied asset opens without migration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Set on first use by getMessageDao. Being volatile lets the unlocked first check in the
    // getter see a fully built instance published by another thread.
    private volatile MessageDao _messageDao;

    // Set on first use by getLocationDao, with the same volatile publication as the message DAO.
    private volatile LocationDao _locationDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The two strings after the delegate are the identity hash and a legacy hash. If neither
        // matches the hash stored in the file, Room refuses to open it.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The table names message_new, friend_new and state differ from the entity classes
                // Message, Contact and District named in the validation messages, so SQL in the
                // DAOs must use the table names. IF NOT EXISTS keeps creation from failing when a
                // table is already there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `message_new` (`id` INTEGER NOT NULL, `stanza_id` TEXT, `sender` TEXT, `receiver` TEXT, `time` TEXT, `message` TEXT, `type` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `voice_length` INTEGER NOT NULL, `image_width` INTEGER NOT NULL, `image_height` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `friend_new` (`uid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `headimg` TEXT, `nickname` TEXT, `gender` INTEGER NOT NULL, `match_time` TEXT, `vip_status` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL, `status` INTEGER NOT NULL, `last_message_time` INTEGER NOT NULL, `last_message_body` TEXT, `last_message_sender` TEXT, `last_message_type` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL, `top_list_time` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `name` TEXT, `iso` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `state` (`id` INTEGER NOT NULL, `name` TEXT, `country_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER NOT NULL, `name` TEXT, `state_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds a single row with the fixed id 42. INSERT OR REPLACE
                // overwrites that row, so the file always carries exactly the identity hash given
                // to RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c99614e05825961befb09e7ca49e4dd')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs for a destructive migration. It drops only the five entity tables, and
                // createAllTables then rebuilds them and rewrites the master row.
                db.execSQL("DROP TABLE IF EXISTS `message_new`");
                db.execSQL("DROP TABLE IF EXISTS `friend_new`");
                db.execSQL("DROP TABLE IF EXISTS `country`");
                db.execSQL("DROP TABLE IF EXISTS `state`");
                db.execSQL("DROP TABLE IF EXISTS `city`");
                // The list is read once into a local, so the null check and the loop see the same
                // list. Callbacks run after the drop, so they see the emptied schema.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Only notifies callbacks, because createAllTables has already made the tables.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The connection is stored before the tracker and the callbacks run, so the
                // database counts as open when they use it. The tracker then sets up its change
                // tracking on this same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes Room's full-text sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing needs rebuilding after a migration: the tracker below declares no shadow
            // tables or views.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(11);
                // Column arguments are name, SQL type, NOT NULL flag, position in the primary key,
                // default value and origin. For example, id here is INTEGER, not null and the
                // first key column, while stanza_id is nullable TEXT with key position 0.
                _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("stanza_id", new TableInfo.Column("stanza_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("receiver", new TableInfo.Column("receiver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("voice_length", new TableInfo.Column("voice_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("image_width", new TableInfo.Column("image_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("image_height", new TableInfo.Column("image_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessage = new TableInfo("message_new", _columnsMessage, _foreignKeysMessage, _indicesMessage);
                // TableInfo.read reports what SQLite holds for the table. A missing table reads
                // back with no columns, which never equals the expected info, so validation fails
                // with the "Found" text showing the difference.
                final TableInfo _existingMessage = TableInfo.read(db, "message_new");
                if (!_infoMessage.equals(_existingMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "message_new(com.zalrivik.transhookup.transd.database.entity.Message).\n"
                                    + " Expected:\n" + _infoMessage + "\n"
                                    + " Found:\n" + _existingMessage);
                }
                // friend_new backs the Contact entity and is keyed by uid rather than id. Any
                // column added to that entity must be added both here and in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(15);
                _columnsContact.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("headimg", new TableInfo.Column("headimg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("match_time", new TableInfo.Column("match_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("vip_status", new TableInfo.Column("vip_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("last_message_time", new TableInfo.Column("last_message_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("last_message_body", new TableInfo.Column("last_message_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("last_message_sender", new TableInfo.Column("last_message_sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("last_message_type", new TableInfo.Column("last_message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("top_list_time", new TableInfo.Column("top_list_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContact = new TableInfo("friend_new", _columnsContact, _foreignKeysContact, _indicesContact);
                final TableInfo _existingContact = TableInfo.read(db, "friend_new");
                if (!_infoContact.equals(_existingContact)) {
                    return new RoomOpenHelper.ValidationResult(false, "friend_new(com.zalrivik.transhookup.transd.database.entity.Contact).\n"
                                    + " Expected:\n" + _infoContact + "\n"
                                    + " Found:\n" + _existingContact);
                }
                final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(3);
                _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("iso", new TableInfo.Column("iso", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
                final TableInfo _existingCountry = TableInfo.read(db, "country");
                if (!_infoCountry.equals(_existingCountry)) {
                    return new RoomOpenHelper.ValidationResult(false, "country(com.zalrivik.transhookup.transd.database.entity.Country).\n"
                                    + " Expected:\n" + _infoCountry + "\n"
                                    + " Found:\n" + _existingCountry);
                }
                // The state table backs the District entity, and country_id links each row to a
                // country.
                final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(3);
                _columnsDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistrict.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistrict.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDistrict = new TableInfo("state", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
                final TableInfo _existingDistrict = TableInfo.read(db, "state");
                if (!_infoDistrict.equals(_existingDistrict)) {
                    return new RoomOpenHelper.ValidationResult(false, "state(com.zalrivik.transhookup.transd.database.entity.District).\n"
                                    + " Expected:\n" + _infoDistrict + "\n"
                                    + " Found:\n" + _existingDistrict);
                }
                final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(3);
                _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCity = new TableInfo("city", _columnsCity, _foreignKeysCity, _indicesCity);
                final TableInfo _existingCity = TableInfo.read(db, "city");
                if (!_infoCity.equals(_existingCity)) {
                    return new RoomOpenHelper.ValidationResult(false, "city(com.zalrivik.transhookup.transd.database.entity.City).\n"
                                    + " Expected:\n" + _infoCity + "\n"
                                    + " Found:\n" + _existingCity);
                }
                // Reached only when all five tables matched, because each mismatch returns early.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5c99614e05825961befb09e7ca49e4dd", "1dc62f3bd75f9ff4c489965bc4c9ab34");
        // The file name comes from the builder configuration, and the factory in that
        // configuration chooses the SQLite implementation.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views, both maps are empty. The listed names are the tables
        // whose writes notify LiveData queries such as those in LocationDao_Impl.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "message_new", "friend_new", "country", "state", "city");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five deletes commit together. An exception before setTransactionSuccessful makes
            // endTransaction roll them all back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `message_new`");
            _db.execSQL("DELETE FROM `friend_new`");
            _db.execSQL("DELETE FROM `country`");
            _db.execSQL("DELETE FROM `state`");
            _db.execSQL("DELETE FROM `city`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves write-ahead log contents into the main file. VACUUM then
            // shrinks the file, but it cannot run inside a transaction, so it is skipped while an
            // outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports. Room uses
        // this to check that those converters were supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so this set and the migration list below are both
        // empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public MessageDao getMessageDao() {
        // Double-checked locking. Once the DAO exists, the fast path skips the lock, and the
        // second check under the lock stops two threads from each building an instance.
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDao_Impl(this);
                }
                return _messageDao;
            }
        }
    }

    @Override
    public LocationDao getLocationDao() {
        // Same lazy creation as getMessageDao, locking on the same object.
        if (_locationDao != null) {
            return _locationDao;
        } else {
            synchronized(this) {
                if(_locationDao == null) {
                    _locationDao = new LocationDao_Impl(this);
                }
                return _locationDao;
            }
        }
    }
}
