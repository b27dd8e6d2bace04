/*
 * Holds one habit's settings and counters as public fields with plain getters and setters.
 * Habits$$Parcelable reads and writes these fields to move a habit through a Parcel. The schema
 * check in RoomDataBase_Impl maps the class to habit_table.
 */
package QuaviRel;

public class Habits {
    /**
     * Neither constructor sets it, so it stays 0 until assigned, for example when a habit is read
     * back from a parcel.
     */
    public int id;
    public String habitName;
    public int habitIcon;
    public int habitColor;
    public int mGoal;
    public String time;
    public int positionId;
    public int totalCompleted;

    /**
     * These four text columns default to 'None' in habit_table, so rows that existed before
     * migration1To2 read that value.
     */
    public String mUnit;
    public String mUnitType;
    public String mLastUnitType;
    public String mTarget;

    /**
     * Needed by Habits$$Parcelable.read, which creates an empty habit and then fills every field.
     */
    public Habits(){

    }

    /**
     * Sets every field except id. Several String parameters sit next to each other, so callers
     * must keep mUnit, mUnitType, mLastUnitType and mTarget in this positional order.
     */
    public Habits(String habitName, int habitIcon, int habitColor, int mGoal, String time,
                   int positionId, String mUnit, String mUnitType, String mLastUnitType, String mTarget, int totalCompleted) {
        this.habitName = habitName;
        this.habitIcon = habitIcon;
        this.habitColor = habitColor;
        this.mGoal = mGoal;
        this.time = time;
        this.positionId = positionId;

        this.mUnit = mUnit;
        this.mUnitType = mUnitType;
        this.mTarget = mTarget;
        this.mLastUnitType = mLastUnitType;

        this.totalCompleted = totalCompleted;
    }


    /**
     * Two habits are equal when their names match, regardless of their ids or counters. A null
     * name on this side throws NullPointerException, while a null name on the other side gives
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Habits){
            Habits h = (Habits) obj;
            return this.habitName.equals(h.getHabitName());
        } else {
            return false;
        }
    }

    /**
     * Accessor pair for mGoal; the parcel code reads and writes the field directly instead.
     */
    public int getGoal() {
        return mGoal;
    }

    public void setGoal(int mGoal) {
        this.mGoal = mGoal;
    }

    public int getHabitColor() {
        return habitColor;
    }

    public int getHabitIcon() {
        return habitIcon;
    }

    public String getHabitName() {
        return habitName;
    }

    public int getId() {
        return id;
    }

    public int getPositionId() {
        return positionId;
    }

    public String getTime() {
        return time;
    }

    public void setHabitColor(int habitColor) {
        this.habitColor = habitColor;
    }

    public void setHabitIcon(int habitIcon) {
        this.habitIcon = habitIcon;
    }

    public void setHabitName(String habitName) {
        this.habitName = habitName;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUnit() {
        return mUnit;
    }

    public String getUnitType() {
        return mUnitType;
    }

    public String getTarget() {
        return mTarget;
    }

    public String getLastUnitType() {
        return mLastUnitType;
    }

    public int getTotalCompleted() {
        return totalCompleted;
    }

    public void setLastUnitType(String mLastUnitType) {
        this.mLastUnitType = mLastUnitType;
    }

    public void setTarget(String mTarget) {
        this.mTarget = mTarget;
    }

    public void setTotalCompleted(int totalCompleted) {
        this.totalCompleted = totalCompleted;
    }

    public void setUnit(String mUnit) {
        this.mUnit = mUnit;
    }
    public void setUnitType(String mUnitType) {
        this.mUnitType = mUnitType;
    }
}
