package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A video once entered on the new-campaign screen; a row of the SearchHistory table.
 */
@Entity(tableName = "SearchHistory")
public class SearchHistory {
    /**
     * Left at 0 before insert; the insert binds 0 as null, so SQLite picks the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "searchId")
    public int id;
    @ColumnInfo(name = "videoThumb")
    public String thumbUrl;
    @ColumnInfo(name = "videoId")
    public String videoId;
}
