package com.ac.englishtourdutraslator.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/** Daily repeating alarms for the reminder notifications, one per time of day. */
public class NotificationScheduler {

    public static final String EXTRA_MESSAGE = "message";
    static final String DEFAULT_MESSAGE = "Learn today's new English words with their Urdu meaning.";

    public static void scheduleDailyAlarm(Context context, Class<?> receiver, int hour, int minute) {
        scheduleDailyAlarmWithWord(context, receiver, DEFAULT_MESSAGE, hour, minute);
    }

    /** The request code is the minute of the day, so each time keeps its own alarm and a repeat call replaces it. */
    public static void scheduleDailyAlarmWithWord(Context context, Class<?> receiver, String message, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        if (at.getTimeInMillis() <= System.currentTimeMillis()) {
            at.add(Calendar.DAY_OF_YEAR, 1);
        }
        Intent intent = new Intent(context, receiver).putExtra(EXTRA_MESSAGE, message);
        PendingIntent pending = PendingIntent.getBroadcast(context, hour * 60 + minute, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);
    }
}
