/*
 * Room entity for the YearsHistory table, one row per habit id and year string. Its id stays 0 in
 * new objects, so the insert generates it.
 */
package app.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "YearsHistory")
public class YearHistory {

    @PrimaryKey(autoGenerate = true)
    public  int id;

    @ColumnInfo(name = "habitId")
    public  int habitId;

    @ColumnInfo(name = "year")
    public  String year;

    public YearHistory() {
    }

    public YearHistory(int habitId, String year) {
        this.habitId = habitId;
        this.year = year;
    }
}
