/*
 * Base for screens that earn coins from ads. Its onCreate builds the AdvertisingManager and wires
 * in the subclass's listeners, and onPostCreate attaches the banner. Each lifecycle step after
 * that is forwarded to the manager, which fans it out to the providers.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import gallenia.spikdeb.com.freebitcoincash.Preferences;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.AdvertisingManager;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.RewardListener;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.RouletteRewardListener;

/**
 * An activity that owns an AdvertisingManager: it hands it the subclass's listeners and banner
 * view and forwards the lifecycle to the ad providers.
 */
public abstract class AdvertisingActivity extends AppCompatActivity {

    /**
     * Null until onCreate has run, so getAdvertisingManager returns null before that.
     */
    private AdvertisingManager mAdvertisingManager;

    protected abstract RewardListener provideRewardListener();

    protected abstract RouletteRewardListener provideRouletteRewardListener();

    protected abstract ViewGroup getBannerView();

    public AdvertisingManager getAdvertisingManager() {
        return mAdvertisingManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Preferences.init(this);
        // The manager sets up every ad provider at once, so each activity that extends this class
        // gets its own full set.
        mAdvertisingManager = new AdvertisingManager(this);
        // The subclass's provide methods run inside super.onCreate, before the rest of the
        // subclass's onCreate body. The listeners they return must not depend on fields that the
        // subclass sets only after that call.
        mAdvertisingManager.setRewardListener(provideRewardListener());
        mAdvertisingManager.setRouletteRewardListener(provideRouletteRewardListener());
    }

    /**
     * Runs after the subclass's onCreate, so its layout, and with it the banner view, is there.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mAdvertisingManager.setBannerView(getBannerView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity is passed on because several providers need it in onStart and onStop, while
        // onResume and onPause take no argument.
        mAdvertisingManager.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdvertisingManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAdvertisingManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAdvertisingManager.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the banner is released on destroy; the other providers get no destroy call from the
        // manager.
        mAdvertisingManager.onDestroy(this);
    }
}
