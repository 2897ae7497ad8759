/*
 * Wraps the Adscend Media offer wall. show opens the SDK's offer activity for the publisher, wall
 * and user ids. init asks the SDK for completed transactions and turns them into coins. init must
 * run first, because it builds the listener it passes to the SDK. That listener sums the values of
 * every map entry of every transaction and reports a positive total to the shared reward listener.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager.offerwall;

import android.app.Activity;
import android.content.Intent;

import com.adscendmedia.sdk.ui.AdscendMediaWrapper;
import com.adscendmedia.sdk.ui.OffersActivity;
import com.adscendmedia.sdk.util.CompletedOfferRequestListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.base.BaseAdvertising;

public class AdscendmediaOfferwall extends BaseAdvertising {
    private String mPublisherID;
    private String mAdwallID;
    private CompletedOfferRequestListener mCompletedOfferListener;

    /**
     * Weak, so the wrapper does not keep the activity alive; show does nothing once the activity
     * has been collected.
     */
    private WeakReference<Activity> mWeakReference;

    protected AdscendmediaOfferwall(Activity activity, String publisherID, String adwallID) {
        super(activity);
        mWeakReference = new WeakReference<>(activity);
        mPublisherID = publisherID;
        mAdwallID = adwallID;
    }

    private Intent getIntent() {
        return OffersActivity.getIntentForOfferWall(getContext(), mPublisherID, mAdwallID, getUserID());
    }

    private void initListener() {
        mCompletedOfferListener = new CompletedOfferRequestListener() {
            @Override
            public void onSuccess(ArrayList<Map<String, String>> completedTransactions) {
                int coins = 0;
                if (completedTransactions != null) {
                    // Incrementing each offer's virtual currency value to the total.
                    for (Map<String, String> offers : completedTransactions) {
                        // Every entry's value is parsed as an integer and added; for example,
                        // transactions holding "10" and "5" give 15 coins, and a non-numeric value
                        // makes parseInt throw.
                        Iterator<Map.Entry<String, String>> iterator = offers.entrySet().iterator();

                        while (iterator.hasNext()) {
                            coins += Integer.parseInt(iterator.next().getValue());
                            // Entries are removed as they are counted, so each map is empty after
                            // this callback.
                            iterator.remove();
                        }
                    }
                }
                // Zero or negative totals are not reported.
                if (coins > 0)
                    if (getRewardListener() != null) getRewardListener().onEarnedCoinsDialog(coins);
            }

            @Override
            public void onFailure(Object errorMsg) {
            }
        };
    }

    public void init() {
        initListener();
        AdscendMediaWrapper.getCompletedTransactions(getContext(), mPublisherID, mAdwallID, getUserID(), mCompletedOfferListener);
    }

    public void show() {
        if (mWeakReference.get() != null)
            mWeakReference.get().startActivity(getIntent());
    }

    /**
     * Always true; nothing is asked of the SDK.
     */
    public boolean isAvailable() {
        return true;
    }
}
