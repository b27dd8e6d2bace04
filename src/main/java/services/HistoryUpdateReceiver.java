/*
 * Answers a broadcast by logging it and then calling the DateUtils date helpers and fetching three
 * DAOs from the RoomDataBase singleton. None of the returned values are kept, so the method's only
 * visible output is the log line.
 */
package services;

import QuaviRel.RoomDataBase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ui.DateUtils;

/**
 * Android creates this through the public no-argument constructor when the broadcast arrives, and
 * it holds no state.
 */
public class HistoryUpdateReceiver extends BroadcastReceiver {

  public HistoryUpdateReceiver() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Log.v("HistoryUpdateReceiver", "OnReceived");
    DateUtils.todayDate();
    DateUtils.currentMonthNumber();
    DateUtils.currentYearString();
    RoomDataBase.getInstance(context).monthsHistoryDao();
    RoomDataBase.getInstance(context).habitDao();
    RoomDataBase.getInstance(context).historyDao();
  }
}
