/*
 * Plain holder for one MonthsHistory row. The field-setting constructor leaves id at 0, which the
 * insert turns into NULL through nullif.
 */
package app.db;

public class MonthsHistoryEntry {
    public int id;
    public int habitId;
    public String month;
    public String year;
    public int totalGoals;

    public MonthsHistoryEntry() {
    }

    public MonthsHistoryEntry(int habitId,
                              String month, String year, int totalGoals) {
        this.month = month;
        this.year = year;
        this.totalGoals = totalGoals;
        this.habitId = habitId;
    }

}
