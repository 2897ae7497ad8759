/*
 * Handles the timer alarm set by NotificationManager.startTimerNotification. It posts a
 * notification that opens MainActivity and clears itself when tapped. Unlike the daily receiver it
 * schedules nothing further, so another timer alarm needs a new start call.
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

public class TimerNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Preferences are set up from this context before the setting is read below.
        Preferences.init(context);

        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 2 keeps this pending intent apart from the daily one, which targets the
        // same MainActivity intent with code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2, notificationIntent, 0);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setContentTitle("Your " + context.getResources().getString(R.string.small_currency) + " Timer is Ready!")
                .setContentText("Grab the free " + context.getResources().getString(R.string.small_currency) + " " + Utils.getEmojiByUnicode(0x1F567));

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (Preferences.isNotificationEnable()) {
            // Nothing is posted when notifications are disabled, and the shared id replaces any
            // daily or roulette notification still shown.
            notificationManager.notify(1996, notificationBuilder.build());
        }
    }
}
