/*
 * Inserts one YearHistory row on an AsyncTask background thread by casting the DAO to
 * YearHistoryDaoImpl and running its insertion adapter in a transaction, which commits only when
 * the insert returns normally.
 */
package app.db;

import android.os.AsyncTask;

public class InsertYearHistoryTask extends AsyncTask<YearHistory, Void, Void> {
    public YearHistoryDao dao;

    public InsertYearHistoryTask(YearHistoryDao dao) {
        this.dao = dao;
    }

    @Override
    public Void doInBackground(YearHistory... yearHistories) {
        // Only the first argument is inserted; an empty call throws
        // ArrayIndexOutOfBoundsException.
        YearHistory yearHistory = yearHistories[0];
        YearHistoryDaoImpl daoImpl = (YearHistoryDaoImpl) dao;
        daoImpl.__db.assertNotSuspendingTransaction();
        daoImpl.__db.beginTransaction();
        try {
            daoImpl.__insertionAdapterOfYearHistory.insert(yearHistory);
            daoImpl.__db.setTransactionSuccessful();
        } finally {
            daoImpl.__db.endTransaction();
        }
        return null;
    }
}
