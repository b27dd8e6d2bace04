/*
 * Answers a reminder broadcast by posting a high-importance notification that opens ActivityHome
 * and marks the launch as coming from a notification. On Android 8.0 and later it first registers
 * the "HABIT_CHANNEL" channel that the builder posts to.
 */
package services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.rennenia.ActivityHome;
import com.rennenia.R;

import androidx.core.app.NotificationCompat;

public class ReminderReceiver extends BroadcastReceiver {
  public Context context;

  public ReminderReceiver() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The context is kept in a public field, and every later step reads it from there instead of
    // from the parameter.
    this.context = context;
    Intent notificationIntent = new Intent(this.context, ActivityHome.class);
    notificationIntent.putExtra("from_notification", true);
    // Request code 0 and FLAG_UPDATE_CURRENT make every reminder reuse one PendingIntent,
    // refreshing its extras rather than creating another.
    PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationManager notificationManager =
            (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

    // Creating a channel whose id already exists changes none of its existing settings, so
    // repeated broadcasts leave any choices the user made for the channel unchanged.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Create the NotificationChannel
      NotificationChannel mChannel = new NotificationChannel("HABIT_CHANNEL", "Your Notifications", NotificationManager.IMPORTANCE_HIGH);
      mChannel.setDescription(this.context.getString(R.string.app_name));
      mChannel.enableLights(true);
      mChannel.setLightColor(Color.RED);
      mChannel.enableVibration(true);

      if (notificationManager != null) {
        notificationManager.createNotificationChannel(mChannel);
      }
    }

    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel mChannel = null;
      if (notificationManager != null) {
        mChannel = notificationManager.getNotificationChannel("HABIT_CHANNEL");
      }
      if (mChannel != null) {
        mChannel.canBypassDnd();//Check if DND bypass is possible
      }
    }

    // The channel id must match the one registered above, or Android 8.0 and later will not show
    // the notification.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "HABIT_CHANNEL");

    builder.setAutoCancel(true);
    builder.setColor(this.context.getColor(R.color.colorAccent));
    builder.setContentTitle(this.context.getString(R.string.app_name));
    builder.setContentText(this.context.getString(R.string.reminder_message));

    builder.setDefaults(Notification.DEFAULT_ALL);

    builder.setWhen(System.currentTimeMillis());
    builder.setSmallIcon(R.mipmap.ic_launcher);
    builder.setContentIntent(contentIntent);


    if (notificationManager != null) {
      // Because the id is always 300, each reminder replaces the previous one if it is still
      // showing, rather than stacking a new one.
      notificationManager.notify(300, builder.build());
    }


  }
}
