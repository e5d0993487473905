/*
 * Room DAO for the search history: insert, delete by primary key, and a backward page query by id.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Search history access; SearchHistoryDao_Impl runs it.
 */
@Dao
public interface SearchHistoryDao {
    /** The page of rows older than the given id, newest first. */
    @Query("SELECT * FROM SearchHistory WHERE searchId < :id ORDER BY searchId DESC LIMIT 10")
    List<SearchHistory> getHistoryBefore(int id);

    /**
     * Plain insert, with Room's default ABORT conflict strategy.
     */
    @Insert
    void insert(SearchHistory history);

    /**
     * Deletes the row whose searchId equals the given id; a missing row is not an error.
     */
    @Delete
    void delete(SearchHistory history);
}
