package app.db;

/**
 * Implemented by MonthsHistoryDaoImpl; callers cast to it to reach its adapters and database.
 */
public interface MonthsHistoryDao {
}
