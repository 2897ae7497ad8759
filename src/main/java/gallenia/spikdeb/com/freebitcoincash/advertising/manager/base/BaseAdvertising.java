/*
 * Common base for ad providers: it holds the context, a debug flag that gates lifecycle logging,
 * and an isInited flag that subclasses set in their init. The lifecycle methods here only log when
 * debug is on. Subclasses override them to drive their SDKs and report earned coins through the
 * shared reward listener.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.RewardListener;

public abstract class BaseAdvertising {
    /**
     * Static, so a listener set through any provider instance is returned by getRewardListener in
     * all of them.
     */
    private static RewardListener mRewardListener;
    private Context mContext;
    protected final String TAG = getClass().getName();
    private boolean mDebugStatus = false;
    protected boolean isInited = false;

    public BaseAdvertising(Context context) {
        mContext = context;
    }

    protected RewardListener getRewardListener() {
        return mRewardListener;
    }

    protected boolean isDebug() {
        return mDebugStatus;
    }

    protected void setDebug(boolean debug) {
        mDebugStatus = debug;
    }

    public Context getContext() {
        return mContext;
    }

    public void onStart(Activity context) {
        if (mDebugStatus) Log.d(TAG, "onStart: ");
    }

    public void onResume() {
        if (mDebugStatus) Log.d(TAG, "onResume: ");
    }

    public void onPause() {
        if (mDebugStatus) Log.d(TAG, "onPause: ");
    }

    public void onStop(Activity context) {
        if (mDebugStatus) Log.d(TAG, "onStop: ");
    }

    public void setRewardListener(RewardListener listener) {
        BaseAdvertising.mRewardListener = listener;
    }

    /**
     * User id passed to the SDKs by subclasses that do not override this method.
     */
    protected String getUserID() {
        return "";
    }
}
