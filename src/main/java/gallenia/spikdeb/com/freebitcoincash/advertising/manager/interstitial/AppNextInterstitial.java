/*
 * Wraps one Appnext interstitial placement. init creates the ad and starts the first load, and
 * show plays it only if it has loaded, then at once requests the next one.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager.interstitial;

import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.base.BaseAdvertising;

/**
 * Appnext interstitial: shows the loaded ad, if any, and loads the next one after every show.
 */
public class AppNextInterstitial extends BaseAdvertising {

    private final String mPlacementID;
    /**
     * Created in init, so show must not be called before init.
     */
    private Interstitial mInterstitial;

    public AppNextInterstitial(Context context, String placementID) {
        super(context);
        this.mPlacementID = placementID;
    }

    public void init() {
        isInited = true;
        mInterstitial = new Interstitial(getContext(), mPlacementID);
        mInterstitial.loadAd();
    }

    public void show() {
        // When no ad has loaded yet, show does nothing, and the ad keeps loading from the last
        // loadAd call.
        if (mInterstitial.isAdLoaded()) {
            mInterstitial.showAd();
            // Loading again right after the show means an ad is ready for the next call without
            // waiting for the close.
            mInterstitial.loadAd();
        }
    }
}
