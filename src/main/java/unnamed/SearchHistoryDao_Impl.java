/*
 * Hand-written Room DAO implementation. Prepared insert and delete adapters run inside
 * transactions, and the paging query reads a cursor into new entities. Every method asserts it is
 * not inside a suspending transaction and needs a background thread.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchHistoryDao over the SearchHistory table, written in the form Room's compiler gives (no
 * annotation processor runs here). Queries must run off the main thread.
 */
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    public final RoomDatabase __db;
    /**
     * Built once and reused for every insert.
     */
    public final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;
    /**
     * Built once and reused for every delete.
     */
    public final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

    public SearchHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
            @Override
            public String createQuery() {
                // searchId is bound as null when 0, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `SearchHistory` (`searchId`,`videoThumb`,`videoId`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                // The id is bound as a long; the SQL's nullif turns 0 into null.
                stmt.bindLong(1, value.id);
                // Null fields are bound as SQL NULL, since bindString does not accept null.
                if (value.thumbUrl == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.thumbUrl);
                }
                if (value.videoId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.videoId);
                }
            }
        };
        this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SearchHistory` WHERE `searchId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                // Only the key is bound; the other fields do not matter for the delete.
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void insert(SearchHistory history) {
        // Fails fast when called from a Room coroutine transaction, where blocking calls are not
        // allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSearchHistory.insert(history);
            // Marked successful only when the insert did not throw; otherwise endTransaction rolls
            // it back.
            __db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing or rolling back.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(SearchHistory history) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of deleted rows, which is dropped; an absent id deletes 0
            // rows.
            __deletionAdapterOfSearchHistory.handle(history);
            __db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing or rolling back.
            __db.endTransaction();
        }
    }

    @Override
    public List<SearchHistory> getHistoryBefore(int id) {
        // Borrows a pooled query object with one argument; it must be released later.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistory WHERE searchId < ? ORDER BY searchId DESC LIMIT 10", 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        // The query runs without a cancellation signal, and the cursor is not copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once; a renamed column throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "searchId");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumb");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            // Sized to the row count, which the LIMIT keeps at 10 or fewer.
            final List<SearchHistory> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchHistory _item = new SearchHistory();
                // Example: ids 1 to 25 and id 26 give 25 down to 16; passing 16 gives 15 down to
                // 6, then 6 gives 5 down to 1, and then 1 gives an empty list.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // NULL columns become null fields instead of empty strings.
                _item.thumbUrl = _cursor.isNull(_cursorIndexOfThumbUrl) ? null : _cursor.getString(_cursorIndexOfThumbUrl);
                _item.videoId = _cursor.isNull(_cursorIndexOfVideoId) ? null : _cursor.getString(_cursorIndexOfVideoId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor, then returns the statement to the pool, even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
