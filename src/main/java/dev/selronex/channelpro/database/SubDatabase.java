/*
 * Declares a Room database whose single DAO serves search history.
 */
package dev.selronex.channelpro.database;

import androidx.room.RoomDatabase;

import unnamed.SearchHistoryDao;

public abstract class SubDatabase extends RoomDatabase {
    public abstract SearchHistoryDao searchHistoryDao();
}
