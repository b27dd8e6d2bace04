package app.db;

/**
 * Implemented by YearHistoryDaoImpl; callers cast to it to reach its adapters and database.
 */
public interface YearHistoryDao {
}
