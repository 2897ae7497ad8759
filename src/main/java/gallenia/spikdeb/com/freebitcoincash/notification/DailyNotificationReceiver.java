/*
 * Handles the daily alarm. It posts a notification that opens MainActivity, then schedules the
 * next alarm, so the daily chain continues even when notifications are turned off.
 */
package gallenia.spikdeb.com.freebitcoincash.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import gallenia.spikdeb.com.freebitcoincash.MainActivity;
import gallenia.spikdeb.com.freebitcoincash.Preferences;
import gallenia.spikdeb.com.freebitcoincash.R;
import gallenia.spikdeb.com.freebitcoincash.models.Utils;

public class DailyNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Preferences must be initialised from this context before the notification setting is
        // read below.
        Preferences.init(context);

        Intent notificationIntent = new Intent(context, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in its task.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 differs from the roulette and timer codes 1 and 2, so the three pending
        // intents stay distinct.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContentTitle("Your Free " + context.getResources().getString(R.string.normal_currency) + " is still Here")
                .setContentText("Get free " + context.getResources().getString(R.string.small_currency) + " Payout!" + Utils.getEmojiByUnicode(0x1F4B0));

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (Preferences.isNotificationEnable()) {
            // The roulette and timer receivers use the same id, so a newer one of these
            // notifications replaces an older one still shown.
            notificationManager.notify(1996, notificationBuilder.build());
        }
        // Runs whether or not anything was posted, since each alarm fires once and this call sets
        // the next.
        NotificationManager.startDailyNotification(context);
    }
}
