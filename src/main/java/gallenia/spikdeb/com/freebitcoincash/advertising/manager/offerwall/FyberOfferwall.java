package gallenia.spikdeb.com.freebitcoincash.advertising.manager.offerwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.fyber.utils.FyberLogger;

import java.lang.ref.WeakReference;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.base.BaseAdvertising;

/**
 * Fyber offer wall: the intent is cached when an ad is available, and coin deltas are fetched on
 * each resume.
 */
public class FyberOfferwall extends BaseAdvertising {
    private WeakReference<Activity> mActivity;
    private String mAppID ;
    private final String mSecurityToken;
    private RequestCallback mRequestCallback;
    private Intent mOfferwallIntent;

    public FyberOfferwall(Context context, String appId, String securityToken) {
        super(context);
        setDebug(true);
        this.mAppID = appId;
        this.mSecurityToken = securityToken;
    }

    private void initListeners() {
        mRequestCallback = new RequestCallback() {
            // The intent gets FLAG_ACTIVITY_NEW_TASK because show starts it from getContext(),
            // which need not be an activity.
            @Override
            public void onAdAvailable(Intent intent) {
                // Store the Intent to be started later in response to an "open Offer Wall" action.
                mOfferwallIntent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (isDebug())
                    Log.d(TAG, "onAdAvailable: ");
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                // Store the Intent as null to prevent the actual Intent of being fired in response to an "open Offer Wall" action.
                mOfferwallIntent = null;

                if (isDebug())
                    Log.d(TAG, "onAdNotAvailable: ");

            }

            @Override
            public void onRequestError(RequestError requestError) {
                // Store the Intent as null to prevent the actual Intent of being fired in response to an "open Offer Wall" action.
                mOfferwallIntent = null;

                if (isDebug())
                    Log.d(TAG, "onRequestError: " + requestError);

            }
        };
    }

    /**
     * Call before onResume: it sets the activity used to start the SDK and the callback without
     * which no offer wall is requested.
     */
    public void init(Activity activity) {
        isInited = true;

        mActivity = new WeakReference<>(activity);
        initListeners();

    }

    /**
     * Does nothing until a callback has delivered an intent.
     */
    public void show() {
        if (isAvailable())
            getContext().startActivity(mOfferwallIntent);
    }

    public boolean isAvailable() {
        return mOfferwallIntent != null;
    }

    @Override
    public void onResume() {
        // Every resume restarts the SDK, re-requests the offer wall and, with a reward listener
        // set, asks for newly earned currency.
        super.onResume();
        // Enabling Fyber debug logger
        FyberLogger.enableLogging(true);

        // Starting Fyber MarketPlace SDK
        Fyber.Settings settings = Fyber.with(mAppID, mActivity.get())
                .withSecurityToken(mSecurityToken)
                .start();

        // don't notify the user on completion and on reward of virtual currency
        settings.notifyUserOnCompletion(false);
        settings.notifyUserOnReward(false);

        // Request the Offer Wall async; closeOnRedirect(true) closes it once the user is redirected outside the app.
        if (mRequestCallback != null) {
            OfferWallRequester.create(mRequestCallback).closeOnRedirect(true)
                    .request(getContext().getApplicationContext());
        }

        // The reward query is skipped when there is no listener to report to.
        if (getRewardListener() != null)
            requestReward();
    }

    public void setWeakReference(WeakReference<Activity> mActivity) {
        this.mActivity = mActivity;
    }

    private void requestReward() {
        VirtualCurrencyCallback virtualCurrencyCallback = new VirtualCurrencyCallback() {

            @Override
            public void onError(VirtualCurrencyErrorResponse error) {
                if (isDebug())
                    Log.d(TAG, "onError: " + error);

            }

            @Override
            public void onRequestError(RequestError error) {
                if (isDebug())
                    Log.d(TAG, "onRequestError: " + error);

            }

            @Override
            public void onSuccess(VirtualCurrencyResponse response) {
                // The delta is cast to int, so fractions are truncated, e.g. 2.9 becomes 2; any
                // non-zero delta, negative included, is reported.
                int coins = (int) response.getDeltaOfCoins();

                if (coins != 0)
                    if (getRewardListener() != null) getRewardListener().onEarnedCoinsDialog(coins);
                if (isDebug())
                    Log.d(TAG, "onSuccess: ");
            }
        };

        // Uses the stored activity reference, which must still be held.
        VirtualCurrencyRequester.create(virtualCurrencyCallback).request(mActivity.get());
    }
}
