/*
 * Implements the Room database for a single SearchHistory table. It hands out a lazily built DAO
 * and supplies an open helper whose delegate creates, drops, opens and validates that table.
 * createAllTables also writes an identity hash into room_master_table, and RoomOpenHelper checks
 * that stored hash against the hash strings passed to it. On each open, the delegate records the
 * database, starts invalidation tracking and then runs registered callbacks. The invalidation
 * tracker watches the same table, and clearAllTables empties it inside a transaction.
 */
package dev.selronex.channelpro.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.SearchHistoryDao;
import unnamed.SearchHistoryDao_Impl;

/**
 * Concrete Room database. The DDL in createAllTables and the expected schema in onValidateSchema
 * must describe the same SearchHistory table.
 */
public final class SubDatabase_Impl extends SubDatabase {
    /**
     * Volatile so that the unsynchronized first check in searchHistoryDao sees a fully constructed
     * instance published by another thread.
     */
    public volatile SearchHistoryDao_Impl _searchHistoryDao;

    @Override
    public final SearchHistoryDao searchHistoryDao() {
        SearchHistoryDao_Impl searchHistoryDao_Impl;
        // Double-checked locking: once the DAO exists, the fast path skips the lock, and the
        // second check inside the lock stops two racing threads from each creating an instance.
        if (this._searchHistoryDao != null) {
            return this._searchHistoryDao;
        }
        synchronized (this) {
            if (this._searchHistoryDao == null) {
                this._searchHistoryDao = new SearchHistoryDao_Impl(this);
            }
            // Read inside the lock so every caller returns the same instance.
            searchHistoryDao_Impl = this._searchHistoryDao;
        }
        return searchHistoryDao_Impl;
    }

    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // There are no auto-migrations, so this list is always empty. Room 2.3.0 has no
        // auto-migrations and does not call this.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 is the schema version; RoomOpenHelper compares it with the version stored in the
        // file to decide whether migrations must run.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
                if (SubDatabase_Impl.this.mCallbacks == null) {
                    return;
                }
                int size = SubDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    // Only getClass is called on each callback, so no callback method runs when
                    // tables are dropped.
                    SubDatabase_Impl.this.mCallbacks.get(i).getClass();
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // searchId is the non-null autoincrement key, while videoThumb and videoId may
                // hold null; onValidateSchema encodes this as notNull true and false.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`searchId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoThumb` TEXT, `videoId` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This row holds the identity hash, and the string must equal the first hash
                // passed to RoomOpenHelper below, or opening the database fails.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f08a168751212ca54a5b64b70d982ca6')");
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is stored and change tracking is started on it before any
                // registered callback's onOpen runs, so tracking is already in place when
                // callbacks see the database.
                SubDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                SubDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (SubDatabase_Impl.this.mCallbacks != null) {
                    int size = SubDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        SubDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room's FTS sync triggers are removed before any migration step runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (SubDatabase_Impl.this.mCallbacks == null) {
                    return;
                }
                int size = SubDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    SubDatabase_Impl.this.mCallbacks.get(i).getClass();
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap columns = new HashMap(3);
                // Arguments are name, type, notNull, primary-key position, default and origin:
                // searchId is non-null and primary-key column 1, while position 0 marks the TEXT
                // columns as outside the key.
                columns.put("searchId", new TableInfo.Column("searchId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("videoThumb", new TableInfo.Column("videoThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo tableInfo = new TableInfo("SearchHistory", columns, foreignKeys, indices);
                // The live schema is read from the file; any difference in columns, foreign keys
                // or indices fails validation, and the message shows the expected and found forms.
                TableInfo existing = TableInfo.read(supportSQLiteDatabase, "SearchHistory");
                if (!tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "SearchHistory(dev.selronex.channelpro.database.SearchHistory).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f08a168751212ca54a5b64b70d982ca6", "276a25c94501bc39e1baa9f92d6cb6cb");
        Context context = databaseConfiguration.context;
        // Throws NullPointerException with the message "context" when the configuration carries no
        // context.
        Objects.requireNonNull(context, "context");
        // The RoomOpenHelper is installed as the SQLite callback, so creating, upgrading or
        // opening the file is routed to the delegate above.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfiguration.name).callback(openHelper).build());
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO needs no type converters, so it maps to an empty list.
        HashMap typeConverters = new HashMap();
        typeConverters.put(SearchHistoryDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // No shadow tables or views exist, so only changes to SearchHistory are tracked.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "SearchHistory");
    }

    /**
     * There are no auto-migration specs, so the set is empty.
     */
    public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final void clearAllTables() {
        // Room's check rejects a call from the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `SearchHistory`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if the delete throws, so the transaction is always closed;
            // if setTransactionSuccessful was not reached, the delete rolls back.
            super.endTransaction();
            // The full WAL checkpoint and the VACUUM run only after the transaction ends, because
            // VACUUM cannot run inside a transaction; the inTransaction check skips it while an
            // outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
