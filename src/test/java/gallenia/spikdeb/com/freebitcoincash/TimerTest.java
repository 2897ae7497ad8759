/*
 * Tests the claim timer on MainActivity: the first screen, a claim that credits 2000 Satoshi and
 * starts a 30 minute countdown, the end of that countdown, a boost that costs 4000 Satoshi and
 * shortens the wait to 10 minutes for an hour, and the warning after the phone's clock changes.
 * Alarms are matched through the shadow AlarmManager by the receiver class their pending intent
 * targets.
 */
package gallenia.spikdeb.com.freebitcoincash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.appnext.ads.interstitial.InterstitialActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import gallenia.spikdeb.com.freebitcoincash.notification.DailyNotificationReceiver;
import gallenia.spikdeb.com.freebitcoincash.notification.TimerNotificationReceiver;

public class TimerTest extends AppTest {

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private boolean alarmFor(Class<?> receiver) {
        // Reads the intent saved in each alarm's PendingIntent; it expects explicit intents, since
        // getComponent would be null otherwise.
        return alarms().getScheduledAlarms().stream().anyMatch(alarm ->
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName()));
    }

    @Test
    public void launchShowsTheScreenAndSchedulesTheDailyReminder() {
        launch();
        assertEquals("Balance: 0 Satoshi", text(R.id.balance_amount_text_view));
        assertEquals("Claim 2000 Satoshi every 30 minutes", text(R.id.timer_title_text_view));
        assertEquals("Claim\nNow!", text(R.id.time_text_view));
        assertEquals(View.GONE, activity.findViewById(R.id.boost_text_panel).getVisibility());
        // The daily reminder alarm is set by launch alone, with no user action.
        assertTrue(alarmFor(DailyNotificationReceiver.class));
    }

    @Test
    public void claimCreditsAndStartsTheCountdownOnce() {
        launch();
        click(R.id.bitcoin_timer_panel);
        assertEquals(2000, Preferences.getBalance());
        assertEquals("Balance: 2000 Satoshi", text(R.id.balance_amount_text_view));
        assertEquals("You earned 2000 Satoshi!", toast());
        // 30 minutes less the few milliseconds since the claim shows as 29:59.
        assertEquals("29:59", text(R.id.time_text_view));
        long left = Preferences.getTime() - System.currentTimeMillis();
        // Preferences.getTime holds the deadline as wall-clock milliseconds, so its gap to now is
        // just under 30 minutes.
        assertTrue(left > 29 * 60 * 1000 && left <= 30 * 60 * 1000);
        assertTrue(alarmFor(TimerNotificationReceiver.class));
        assertEquals(InterstitialActivity.class.getName(), nextStarted());

        // A second claim before the deadline pays nothing and starts no ad.
        click(R.id.bitcoin_timer_panel);
        assertEquals(2000, Preferences.getBalance());
        assertEquals("You can claim once the 30 minute timer has run out.", toast());
        assertNull(nextStarted());
    }

    @Test
    public void countdownEndShowsClaimNowAndTheAlarmNotifies() throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        // A deadline 5 s ahead, stored before launch, is what the screen counts down from.
        Preferences.setTime(deadline);
        launch();
        // Depending on how long launch took, anywhere from 0 to 5 seconds remain.
        assertTrue(text(R.id.time_text_view).matches("00:0[0-5]"));
        // The countdown ticks every second on its own thread, so the end shows within two ticks.
        while (System.currentTimeMillis() < deadline + 3000 && !text(R.id.time_text_view).startsWith("Claim")) {
            // Real sleep lets the countdown thread move on, and idle then runs the UI updates it
            // posted; the loop stops once Claim shows or 3 s past the deadline.
            Thread.sleep(100);
            idle();
        }
        assertEquals("Claim\nNow!", text(R.id.time_text_view));

        new TimerNotificationReceiver().onReceive(app, new Intent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Your Satoshi Timer is Ready!",
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
    }

    @Test
    public void boostWithEnoughCoinsShortensTheTimerForAnHour() {
        Preferences.addToBalance(5000);
        launch();
        click(R.id.timer_boost_button);
        clickInDialog("boost", R.id.positive_button);

        // 5000 less the 4000 boost price leaves 1000.
        assertEquals(1000, Preferences.getBalance());
        assertTrue(Preferences.isBoosted());
        assertTrue(Preferences.getBoostedTimeLeft() > 59 * 60 * 1000 && Preferences.getBoostedTimeLeft() <= 60 * 60 * 1000);
        long left = Preferences.getTime() - System.currentTimeMillis();
        // While boosted, a fresh countdown of 10 minutes replaces the 30 minute one.
        assertTrue(left > 9 * 60 * 1000 && left <= 10 * 60 * 1000);
        assertEquals("Congratulations, you've boosted the Timer!", toast());
        assertEquals("Claim 2000 Satoshi every 10 minutes", text(R.id.timer_title_text_view));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.boost_text_panel).getVisibility());
        // The boost's own hour is shown separately, with under a second already gone.
        assertEquals("Boost ends in 59:59", text(R.id.boost_timer_text_view));
        assertEquals(InterstitialActivity.class.getName(), nextStarted());
        assertNull(dialog("boost"));

        click(R.id.timer_boost_button);
        // A second boost within the hour is refused with a wait message.
        assertTrue(toast().contains("Wait an hour"));
    }

    @Test
    public void boostWithTooFewCoinsOnlyTells() {
        // 3999 is one short of the 4000 price.
        Preferences.addToBalance(3999);
        launch();
        click(R.id.timer_boost_button);
        clickInDialog("boost", R.id.positive_button);
        assertEquals(3999, Preferences.getBalance());
        assertFalse(Preferences.isBoosted());
        assertEquals("You need at least 4000 Satoshi to boost the Timer.", toast());
        assertNull(nextStarted());
        assertNull(dialog("boost"));

        click(R.id.timer_boost_button);
        // The negative button closes the dialog without charging.
        clickInDialog("boost", R.id.negative_button);
        assertNull(dialog("boost"));
        assertEquals(3999, Preferences.getBalance());
    }

    @Test
    public void clockChangeRestartsTheCountdownAndWarnsOnce() {
        launch();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
        // The time-change broadcast marks the timer button active in Preferences.
        assertTrue(Preferences.isTimerButtonActive());

        pauseAndResume();
        // The warning is a plain Dialog rather than a tagged fragment, so it is found through
        // ShadowDialog.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals("You are not allowed to change your phone's Time. Timer has been restarted.",
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // The restart puts the countdown back to a full 30 minutes.
        assertEquals("29:59", text(R.id.time_text_view));
        warning.dismiss();

        pauseAndResume();
        // getLatestDialog still returns the dismissed warning; no new dialog opened, so it is not
        // showing and the warning appears only once.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
