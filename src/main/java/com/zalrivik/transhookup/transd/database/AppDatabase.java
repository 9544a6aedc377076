/*
 * Room database exposing the message and location DAOs, built once on first request from the
 * application context.
 */
package com.zalrivik.transhookup.transd.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.database.dao.LocationDao;
import com.zalrivik.transhookup.transd.database.dao.MessageDao;

public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase instance;

    /**
     * Synchronized lazy creation with a volatile field, so concurrent first callers share one
     * instance.
     */
    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            instance = create();
        }

        return instance;
    }

    private static AppDatabase create() {
        // createFromAsset copies the bundled database/data.db in only when data.db does not exist
        // yet.
        return Room.databaseBuilder(
                TransDApp.getContext(),
                AppDatabase.class,
                "data.db")
                .createFromAsset("database/data.db")
                .build();
    }


    public abstract MessageDao getMessageDao();

    public abstract LocationDao getLocationDao();
}
