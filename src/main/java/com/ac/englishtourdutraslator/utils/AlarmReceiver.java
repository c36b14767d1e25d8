/*
 * Handles the broadcast fired by NotificationScheduler's daily alarm. It reads the reminder text
 * from the message extra and posts that text as an auto-cancelling notification. Tapping the
 * notification launches the splash screen.
 */
package com.ac.englishtourdutraslator.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.ui.UrduSplashActivity;

/** Posts the daily reminder that a NotificationScheduler alarm carries; tapping it opens the app. */
public class AlarmReceiver extends BroadcastReceiver {

    static final String CHANNEL_ID = "daily_words";

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(NotificationScheduler.EXTRA_MESSAGE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0, and creating one with an id that already exists
        // adds no duplicate, so doing it on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every reminder;
        // Android 12 and newer require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, UrduSplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The id is the message's hash, so a repeated message replaces its own earlier
        // notification while different messages stack; a null message uses id 0.
        manager.notify(message == null ? 0 : message.hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
