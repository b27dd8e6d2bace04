/*
 * Holds one History row: the habit it belongs to, its date, month and year strings, an optional
 * note, a long time value, and its goal and completion values.
 */
package app.db;

public class HistoryEntry {
    public int id;

    public int habitId;
    public long time;
    public String date;

    public String note;

    public String month;

    public String year;

    public boolean completed;

    public boolean isNote;

    public String completedOrMarkedTarget;

    public int currentGoal;

    public HistoryEntry() {
    }

    /**
     * id is not set here and stays 0 until it is set from elsewhere.
     */
    public HistoryEntry(int habitId, String date,
                        String note, String month, String year, boolean completed,
                        boolean isNote,
                        int currentGoal, long time,
                        String completedOrMarkedTarget) {

        this.habitId = habitId;
        this.date = date;
        this.note = note;
        this.month = month;
        this.year = year;
        this.completed = completed;
        this.isNote = isNote;
        this.currentGoal = currentGoal;
        this.time = time;
        this.completedOrMarkedTarget = completedOrMarkedTarget;
    }

    /**
     * Equality looks only at date, so two entries for different habits on the same date are equal,
     * and a HashSet keeps just one of them. hashCode uses the same field, so the two stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof HistoryEntry) {
            HistoryEntry m = (HistoryEntry) o;
            return java.util.Objects.equals(date, m.date);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(date);
    }
}
