/*
 * Robolectric tests of the ad flows on the main screen. They cover offer-wall credits,
 * reward-video payouts and their fallback order, the banner's content and reload after a click,
 * and the internet check that gates the buttons. Each test launches the activity, acts through its
 * buttons or its AdvertisingManager, and then checks the stored balance, the text on screen, the
 * started activities or the dialogs.
 */
package gallenia.spikdeb.com.freebitcoincash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import com.air.lib.force.MyManager;
import com.appnext.appnextsdk.API.AppnextAd;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.nativex.monetization.MonetizationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.AdvertisingManager;

public class AdsTest extends AppTest {

    /**
     * The three offer buttons open the Fyber, NativeX and MyOffers offer walls in that order.
     */
    @Test
    public void offerWallsOpenAndTheirRecordedOffersAreCredited() {
        launch();
        click(R.id.offer_button_1);
        assertEquals(OfferWallActivity.class.getName(), nextStarted());
        click(R.id.offer_button_2);
        assertEquals(com.nativex.monetization.OfferWallActivity.class.getName(), nextStarted());
        click(R.id.offer_button_3);
        assertEquals(com.air.lib.force.OfferWallActivity.class.getName(), nextStarted());

        // One completed offer is recorded per network, and the next resume credits them all: 300 +
        // 40 + 5 = 345.
        VirtualCurrencyRequester.completeOffer(300);
        MonetizationManager.completeOffer(40);
        MyManager.completeOffer(5);
        pauseAndResume();
        assertEquals(345, Preferences.getBalance());
        assertEquals("Balance: 345 Satoshi", text(R.id.balance_amount_text_view));

        // A second resume with no new offers leaves the balance at 345, so each recorded offer is
        // credited only once.
        pauseAndResume();
        assertEquals(345, Preferences.getBalance());
    }

    @Test
    public void eachVideoButtonPaysItsWatchedVideo() {
        launch();
        int paid = 0;
        // Each of the three video buttons pays VIDEO_REWARD at once, so the balance goes 1000,
        // 2000, 3000, and the pressed button is disabled.
        for (int button : new int[]{R.id.offer_button_4, R.id.offer_button_5, R.id.offer_button_6}) {
            click(button);
            paid += AdvertisingManager.VIDEO_REWARD;
            assertEquals(paid, Preferences.getBalance());
            assertFalse(activity.findViewById(button).isEnabled());
        }
        assertEquals("You earned 1000 Satoshi!", toast());
        // Once two seconds of main-looper time have passed, the last pressed button is enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.findViewById(R.id.offer_button_6).isEnabled());
    }

    @Test
    public void appnextWithNoVideoFallsBackToFyberWhoseResultPays() {
        launch();
        AdvertisingManager manager = activity.getAdvertisingManager();
        // The two calls together pay one reward, so one call reached the Appnext video and the
        // other fell through to Fyber. Fyber pays only when its activity result comes back.
        manager.showStandartRewardVideo(AdvertisingManager.TypeVideo.APP_NEXT, AdvertisingManager.TypeVideo.FYBER);
        manager.showStandartRewardVideo(AdvertisingManager.TypeVideo.APP_NEXT, AdvertisingManager.TypeVideo.FYBER);
        assertEquals(AdvertisingManager.VIDEO_REWARD, Preferences.getBalance());

        ShadowActivity.IntentForResult video = shadowOf(activity).getNextStartedActivityForResult();
        // The Fyber video is started for a result with request code 888, and that result is what
        // reaches getVideoResult.
        assertEquals(888, video.requestCode);
        RewardedVideoActivity player = Robolectric.buildActivity(RewardedVideoActivity.class, video.intent).setup().get();
        // The result from the real player is passed back to the activity, and the balance reaches
        // two rewards.
        shadowOf(activity).receiveResult(video.intent, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        assertEquals(2 * AdvertisingManager.VIDEO_REWARD, Preferences.getBalance());

        // A result whose engagement status is CLOSE_ABORTED does not pay, so the balance stays at
        // two rewards.
        shadowOf(activity).receiveResult(video.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra(RewardedVideoActivity.ENGAGEMENT_STATUS, "CLOSE_ABORTED"));
        assertEquals(2 * AdvertisingManager.VIDEO_REWARD, Preferences.getBalance());
    }

    @Test
    public void bannerShowsTheAdAndAClickLoadsTheNext() {
        launch();
        View banner = activity.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Coin Timer Faucet", text(R.id.banner_title));
        assertEquals("Install", text(R.id.banner_button));
        assertEquals(4.5f, ((RatingBar) activity.findViewById(R.id.rating_bar)).getRating(), 0.01);
        assertEquals("Downloads 1,000+", text(R.id.downloads_count));

        // An empty store rating is set so the next loaded ad shows a rating of 0. The finally
        // block sets 4.5 back so later tests see the usual ad.
        AppnextAd.setStoreRating("");
        try {
            banner.performClick();
            // A click hides the banner and opens the store page for the app's package, and the
            // next ad loads after the looper runs.
            assertEquals(View.INVISIBLE, banner.getVisibility());
            assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
            idle();
        } finally {
            AppnextAd.setStoreRating("4.5");
        }
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(0f, ((RatingBar) activity.findViewById(R.id.rating_bar)).getRating(), 0.01);

        // After destroy and an idle run, no task is left scheduled on the main looper, so the
        // banner leaves no pending work.
        controller.pause().stop().destroy();
        idle();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void offlineButtonsShowTheInternetDialog() {
        launch();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Utils.isOnline returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.offer_button_4);
        // Offline, the video button shows the internet dialog instead of an ad: nothing is paid
        // and no activity is started.
        assertNotNull(dialog("internet"));
        assertEquals(0, Preferences.getBalance());
        assertNull(nextStarted());
        // The dialog's button closes it.
        clickInDialog("internet", R.id.positive_button);
        assertNull(dialog("internet"));
    }
}
