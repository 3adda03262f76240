/*
 * Posts the Notification carried in the alarm intent under its id, default 0, creating a
 * high-importance channel first on Android 8.0 and later.
 */
package com.evvatia.holyquran.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evvatia.holyquran.R;

/**
 * Receives the daily reminder's alarm and posts the notification it carries.
 */
public class MyNotificationPublisher extends BroadcastReceiver {
    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        Notification notification = intent.getParcelableExtra("notificationm");
        int id = intent.getIntExtra("notification-idm", 0);
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8.0 a notification needs an existing channel; creating one whose id already
        // exists does not add a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("100001",
                    context.getString(R.string.titlenotifi), NotificationManager.IMPORTANCE_HIGH));
        }
        // Posting again with the same id replaces the earlier notification.
        manager.notify(id, notification);
    }
}
