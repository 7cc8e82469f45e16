/*
 * Room database holding the two riddle tables; getInstance hands out one instance per process, and
 * the abstract getters return its DAOs.
 */
package com.prilania.base.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.prilania.base.entitys.RiddleOneEntity;
import com.prilania.base.entitys.RiddleTwoEntity;

@Database(entities = {RiddleOneEntity.class, RiddleTwoEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // Room copies the asset only when riddle.db does not exist yet, so later writes
            // persist; later calls reuse this instance and ignore their context.
            instance = Room.databaseBuilder(context, DatabaseManager.class, "riddle.db").createFromAsset("riddle.db").build();
        }
        return instance;
    }

    public abstract RiddleOneDao getRiddleOneDao();

    public abstract RiddleTwoDao getRiddleTwoDao();
}
