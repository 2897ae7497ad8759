/*
 * Network and text helpers with no state, called with a context or a code point.
 */
package gallenia.spikdeb.com.freebitcoincash.models;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so that case counts
        // as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String getEmojiByUnicode(int unicode) {
        // Code points above U+FFFF become two chars, a surrogate pair, and an invalid code point
        // throws IllegalArgumentException.
        return new String(Character.toChars(unicode));
    }
}
