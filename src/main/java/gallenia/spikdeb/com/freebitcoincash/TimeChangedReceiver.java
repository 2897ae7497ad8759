package gallenia.spikdeb.com.freebitcoincash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import gallenia.spikdeb.com.freebitcoincash.notification.NotificationManager;

/**
 * Receives the clock-change broadcast: the countdown restarts from the new time (30 min, 10 when
 * boosted) and the flag makes the main screen warn once on its next resume.
 */
public class TimeChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Preferences.init(context);

        long timerTime = 1000 * 60 * 30;
        if (Preferences.isBoosted()) {
            timerTime /= 3;
        }
        Preferences.setTime(System.currentTimeMillis() + timerTime);
        Preferences.setTimeChanged(true);
        NotificationManager.startTimerNotification(context, timerTime);
    }
}
