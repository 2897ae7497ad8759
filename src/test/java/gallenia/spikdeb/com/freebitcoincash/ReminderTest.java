/*
 * Calls the daily and roulette reminder receivers directly, as a fired alarm would, and checks the
 * notifications they post and what they change in Preferences. With notifications switched off
 * neither receiver posts anything.
 */
package gallenia.spikdeb.com.freebitcoincash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;

import java.util.List;

import gallenia.spikdeb.com.freebitcoincash.notification.DailyNotificationReceiver;
import gallenia.spikdeb.com.freebitcoincash.notification.RouletteNotificationReceiver;

public class ReminderTest extends AppTest {

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private List<Notification> notifications() {
        return shadowOf(manager()).getAllNotifications();
    }

    @Test
    public void dailyReminderPostsWhenOnAndAlwaysSchedulesTheNext() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        new DailyNotificationReceiver().onReceive(app, new Intent());
        assertEquals("Your Free Bitcoin Cash is still Here", shadowOf(notifications().get(0)).getContentTitle());
        // The next alarm must fall more than 23 h and at most 24 h ahead, so the daily reminder
        // schedules itself about a day later.
        long day = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        assertTrue(day > 23 * 3600 * 1000L && day <= 24 * 3600 * 1000L);

        // Clears the first notification so the empty check below sees only what the second run
        // posts.
        manager().cancelAll();
        Preferences.setNotificationEnable(false);
        new DailyNotificationReceiver().onReceive(app, new Intent());
        assertTrue(notifications().isEmpty());
        // Even with notifications off, exactly one alarm stays scheduled after the second run.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void rouletteReminderGivesATwistAndPostsWhenOn() {
        new RouletteNotificationReceiver().onReceive(app, new Intent());
        // Fresh preferences hold no twists, so one delivery gives 1.
        assertEquals(1, Preferences.getTwistCount());
        assertEquals("Your Roulette is Ready!", shadowOf(notifications().get(0)).getContentTitle());

        manager().cancelAll();
        Preferences.setTwistCount(3);
        Preferences.setNotificationEnable(false);
        // Starting from 3 with notifications off, the count stays 3 and nothing is posted.
        new RouletteNotificationReceiver().onReceive(app, new Intent());
        assertEquals(3, Preferences.getTwistCount());
        assertTrue(notifications().isEmpty());
    }
}
