/*
 * Schedules one-shot wake-up alarms that fire the daily and timer notification receivers. Each
 * alarm is set a fixed or given delay after the current wall-clock time.
 */
package gallenia.spikdeb.com.freebitcoincash.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationManager {

    public static void startDailyNotification(Context context) {

        Intent intent = new Intent(context, DailyNotificationReceiver.class);
        // The intent and request code are the same on every call, so a new call replaces any
        // pending daily alarm rather than adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);


        // Next notification will be in 24  hour
        long notificationFireTime = System.currentTimeMillis();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int before it is added to the
        // long.
        notificationFireTime += 24 * 60 * 60 * 1000; //24  hour in milisecond

        alarmManager.set(AlarmManager.RTC_WAKEUP, notificationFireTime, pendingIntent);
    }

    /**
     * timerFireTime is a delay in milliseconds from now, e.g. 60000 fires about a minute later;
     * request code 1 keeps this alarm apart from the daily one.
     */
    public static void startTimerNotification(Context context, long timerFireTime) {

        Intent intent = new Intent(context, TimerNotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        long notificationFireTime = System.currentTimeMillis();
        notificationFireTime += timerFireTime;

        alarmManager.set(AlarmManager.RTC_WAKEUP, notificationFireTime, pendingIntent);
    }
}
