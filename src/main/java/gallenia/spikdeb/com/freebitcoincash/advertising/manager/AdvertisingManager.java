/*
 * Gathers every ad network the app uses behind one object per activity. The constructor creates
 * and inits the three offer walls, four reward videos, one interstitial and the banner. It keeps
 * the videos in a map by type and keeps all non-banner providers in one list, so lifecycle calls
 * reach each of them in a fixed order. Screens pick what to show by enum type. Coins come back
 * through the reward listeners, and a Fyber video also through getVideoResult.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.nativex.monetization.enums.NativeXAdPlacement;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.banner.AppNextBannerManager;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.base.BaseAdvertising;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.base.BaseVideoAdvertising;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.interstitial.AppNextInterstitial;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.offerwall.FyberOfferwall;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.offerwall.MyOffersOfferwall;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.offerwall.NativexOfferwall;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.video.AdColonyVideo;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.video.AppLovinVideo;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.video.AppNextVideo;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.video.FyberVideo;

/**
 * Creates and inits every ad provider for one activity, forwards its lifecycle to them and shows
 * offer walls, reward videos and interstitials by type.
 */
public class AdvertisingManager {

    /**
     * The one interstitial source that showInterstitial knows about.
     */
    public enum TypeInterstitial {APP_NEXT}

    /**
     * Each value maps to one branch in showOfferwall.
     */
    public enum TypeOfferwall {FYBER, NATIVE_X, MY_OFFERS}

    /**
     * Keys of mVideos; the order a caller passes them to showStandartRewardVideo sets the fallback
     * order.
     */
    public enum TypeVideo {APP_LOVIN, AD_COLONY, APP_NEXT, FYBER}

    /**
     * Coins paid for one fully watched reward video.
     */
    public static final int VIDEO_REWARD = 1000;

    // The publisher's ids and keys for each network.
    private static final String FYBER_APP_ID = "fyber-app-id";
    private static final String FYBER_SECURITY_TOKEN = "fyber-security-token";
    private static final String NATIVEX_APP_KEY = "nativex-app-key";
    private static final String MY_OFFERS_APP_ID = "my-offers-app-id";
    private static final String AD_COLONY_APP_ID = "adcolony-app-id";
    private static final String AD_COLONY_ZONE_ID = "adcolony-zone-id";
    private static final String APP_NEXT_VIDEO_PLACEMENT = "appnext-video-placement";
    private static final String APP_NEXT_INTERSTITIAL_PLACEMENT = "appnext-interstitial-placement";
    private static final String APP_NEXT_BANNER_KEY = "appnext-banner-key";

    private final FyberOfferwall mFyberOfferwall;
    private final NativexOfferwall mNativexOfferwall;
    private final MyOffersOfferwall mMyOffersOfferwall;
    private final FyberVideo mFyberVideo;
    private final AppNextInterstitial mAppNextInterstitial;
    private final AppNextBannerManager mBannerManager;
    /**
     * An EnumMap keeps entries in enum order and rejects null keys.
     */
    private final Map<TypeVideo, BaseVideoAdvertising> mVideos = new EnumMap<>(TypeVideo.class);
    /**
     * The eight providers, banner excluded, that get onStart, onResume, onPause and onStop; the
     * list is fixed-size because it comes from Arrays.asList.
     */
    private final List<BaseAdvertising> mProviders;

    /**
     * A single WeakReference is shared by every provider that takes one, so none of them holds the
     * activity strongly. The Fyber and NativeX offer walls get the activity directly in init
     * instead.
     */
    public AdvertisingManager(Activity activity) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);

        mFyberOfferwall = new FyberOfferwall(activity, FYBER_APP_ID, FYBER_SECURITY_TOKEN);
        mFyberOfferwall.init(activity);

        mNativexOfferwall = new NativexOfferwall(activity, NATIVEX_APP_KEY, NativeXAdPlacement.Main_Menu_Screen);
        mNativexOfferwall.init(activity);

        mMyOffersOfferwall = new MyOffersOfferwall(activity, MY_OFFERS_APP_ID);
        // setWeakReference has to come before init for the providers that take one, because
        // AdColonyVideo's init already reads the activity from the reference.
        mMyOffersOfferwall.setWeakReference(weakReference);
        mMyOffersOfferwall.init();

        mFyberVideo = new FyberVideo(activity, VIDEO_REWARD);
        mFyberVideo.setWeakReference(weakReference);
        mFyberVideo.init();

        AppLovinVideo appLovinVideo = new AppLovinVideo(activity, VIDEO_REWARD);
        appLovinVideo.setWeakReference(weakReference);
        appLovinVideo.init();

        AdColonyVideo adColonyVideo = new AdColonyVideo(activity, AD_COLONY_APP_ID, AD_COLONY_ZONE_ID, VIDEO_REWARD);
        adColonyVideo.setWeakReference(weakReference);
        adColonyVideo.init();

        AppNextVideo appNextVideo = new AppNextVideo(activity, APP_NEXT_VIDEO_PLACEMENT, VIDEO_REWARD);
        appNextVideo.setWeakReference(weakReference);
        appNextVideo.init();

        mAppNextInterstitial = new AppNextInterstitial(activity, APP_NEXT_INTERSTITIAL_PLACEMENT);
        mAppNextInterstitial.init();

        // Every TypeVideo value is put here, so mVideos.get in showStandartRewardVideo never
        // returns null for a non-null type.
        mVideos.put(TypeVideo.APP_LOVIN, appLovinVideo);
        mVideos.put(TypeVideo.AD_COLONY, adColonyVideo);
        mVideos.put(TypeVideo.APP_NEXT, appNextVideo);
        mVideos.put(TypeVideo.FYBER, mFyberVideo);
        mProviders = Arrays.asList(mFyberOfferwall, mNativexOfferwall, mMyOffersOfferwall, mFyberVideo,
                appLovinVideo, adColonyVideo, appNextVideo, mAppNextInterstitial);

        // The banner has its own onCreate and onDestroy instead of joining mProviders, so it gets
        // no start, resume, pause or stop calls.
        mBannerManager = new AppNextBannerManager(activity, APP_NEXT_BANNER_KEY);
        mBannerManager.onCreate(activity);
    }

    /**
     * One listener serves every provider, since BaseAdvertising holds it statically.
     */
    public void setRewardListener(RewardListener rewardListener) {
        mFyberOfferwall.setRewardListener(rewardListener);
    }

    /**
     * Only the Fyber video has a roulette listener, so spins can come only from Fyber videos.
     */
    public void setRouletteRewardListener(RouletteRewardListener rouletteRewardListener) {
        mFyberVideo.setRouletteRewardListener(rouletteRewardListener);
    }

    public void setBannerView(ViewGroup bannerView) {
        mBannerManager.setBannerView(bannerView);
    }

    public void showOfferwall(TypeOfferwall type) {
        // A null type makes the enum switch throw a NullPointerException; each named type shows
        // its own offer wall.
        switch (type) {
            case FYBER:
                mFyberOfferwall.show();
                break;
            case NATIVE_X:
                mNativexOfferwall.show();
                break;
            case MY_OFFERS:
                mMyOffersOfferwall.show();
                break;
        }
    }

    /**
     * Shows the first of the given types that has a video available; with none, nothing shows.
     */
    public void showStandartRewardVideo(TypeVideo... types) {
        // The order of the arguments is the priority: for (APP_NEXT, FYBER), Fyber is used only
        // when the Appnext video is not loaded.
        for (TypeVideo type : types) {
            BaseVideoAdvertising video = mVideos.get(type);
            if (video.isAvailable()) {
                video.standardShow();
                return;
            }
        }
    }

    public void showInterstitial(TypeInterstitial type) {
        // Any other type would do nothing, though APP_NEXT is currently the only value.
        if (type == TypeInterstitial.APP_NEXT) {
            mAppNextInterstitial.show();
        }
    }

    /**
     * Hands the result of a Fyber video activity (request 888) to FyberVideo.
     */
    public void getVideoResult(Intent data) {
        mFyberVideo.getRewardVideoResult(data);
    }

    public void onStart(Activity activity) {
        // Each provider is called in list order, from the Fyber offer wall through to the Appnext
        // interstitial.
        for (BaseAdvertising provider : mProviders) provider.onStart(activity);
    }

    public void onResume() {
        for (BaseAdvertising provider : mProviders) provider.onResume();
    }

    public void onPause() {
        for (BaseAdvertising provider : mProviders) provider.onPause();
    }

    public void onStop(Activity activity) {
        for (BaseAdvertising provider : mProviders) provider.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        // Only the banner manager is told about destroy.
        mBannerManager.onDestroy(activity);
    }
}
