package gallenia.spikdeb.com.freebitcoincash;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored state over SharedPreferences. init must run before any other call; the
 * activities and the receivers call it themselves.
 */
public class Preferences {

    private static final long BOOST_DURATION = 60 * 60 * 1000;

    private static SharedPreferences mPreferences;

    public static void init(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * The countdown deadline as an absolute time in milliseconds, 0 when none was set.
     */
    public static long getTime() {
        return mPreferences.getLong("time", 0);
    }

    public static void setTime(long time) {
        mPreferences.edit().putLong("time", time).apply();
    }

    /**
     * True while the countdown deadline is still ahead.
     */
    public static boolean isTimerButtonActive() {
        return getTime() > System.currentTimeMillis();
    }

    /**
     * Starts a one-hour boost from now.
     */
    public static void setBoosted() {
        mPreferences.edit().putLong("boost_end", System.currentTimeMillis() + BOOST_DURATION).apply();
    }

    public static boolean isBoosted() {
        return getBoostedTimeLeft() > 0;
    }

    /**
     * Milliseconds of boost left, 0 when no boost is running.
     */
    public static long getBoostedTimeLeft() {
        return Math.max(0, mPreferences.getLong("boost_end", 0) - System.currentTimeMillis());
    }

    public static int getBalance() {
        return mPreferences.getInt("balance", 0);
    }

    public static void addToBalance(int amount) {
        mPreferences.edit().putInt("balance", getBalance() + amount).apply();
    }

    /**
     * The withdrawal address, "" when unset.
     */
    public static String getEmail() {
        return mPreferences.getString("email", "");
    }

    public static void setEmail(String email) {
        mPreferences.edit().putString("email", email).apply();
    }

    public static void setFirstStart(boolean firstStart) {
        mPreferences.edit().putBoolean("first_start", firstStart).apply();
    }

    public static boolean isAppRated() {
        return mPreferences.getBoolean("app_rated", false);
    }

    public static void setAppRated(boolean rated) {
        mPreferences.edit().putBoolean("app_rated", rated).apply();
    }

    /**
     * True until the rate dialog has been shown once.
     */
    public static boolean isFirstRateDialog() {
        return mPreferences.getBoolean("first_rate_dialog", true);
    }

    public static void setFirstRateDialog(boolean first) {
        mPreferences.edit().putBoolean("first_rate_dialog", first).apply();
    }

    public static boolean isTimeChanged() {
        return mPreferences.getBoolean("time_changed", false);
    }

    public static void setTimeChanged(boolean changed) {
        mPreferences.edit().putBoolean("time_changed", changed).apply();
    }

    public static int getTwistCount() {
        return mPreferences.getInt("twist_count", 0);
    }

    public static void setTwistCount(int count) {
        mPreferences.edit().putInt("twist_count", count).apply();
    }

    public static boolean isNotificationEnable() {
        return mPreferences.getBoolean("notification_enable", true);
    }

    public static void setNotificationEnable(boolean enable) {
        mPreferences.edit().putBoolean("notification_enable", enable).apply();
    }
}
