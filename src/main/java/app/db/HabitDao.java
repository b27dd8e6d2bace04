package app.db;

/**
 * Implemented by HabitDaoImpl; callers cast to it to reach its adapters and database.
 */
public interface HabitDao {
}
