package app.db;

/**
 * Implemented by HistoryDaoImpl; callers cast to it to reach its adapters and database.
 */
public interface HistoryDao {
}
