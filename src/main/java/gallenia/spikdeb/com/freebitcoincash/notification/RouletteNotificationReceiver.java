/*
 * Handles the roulette alarm. It makes sure at least one roulette twist is stored, then posts a
 * notification whose tap opens MainActivity with a roulette action. The stored count is raised
 * even when notifications are disabled.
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

public class RouletteNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Preferences.init(context);

        // Raises only a count below 1, e.g. 0 becomes 1; a count of 3 is kept as it is.
        if (Preferences.getTwistCount() < 1) {
            Preferences.setTwistCount(1);

        }

        Intent notificationIntent = new Intent(context, MainActivity.class);
        // The action sets this intent apart from the daily and timer ones, which set none.
        notificationIntent.setAction("com.timerccash.spikdeb.OPEN_ROULETTE");
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, notificationIntent, 0);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setContentTitle("Your Roulette is Ready!")
                .setContentText(context.getString(R.string.roulette_notif_text) + Utils.getEmojiByUnicode(0x1F4B8));

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (Preferences.isNotificationEnable()) {
            // Shares id 1996 with the other receivers, so it replaces any of their notifications
            // still on screen.
            notificationManager.notify(1996, notificationBuilder.build());
        }
    }
}
