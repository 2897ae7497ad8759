/*
 * Tests the rate, share and back flows of MainActivity: rating from the menu or from the dialog
 * that opens after a claim, the share chooser, and the exit dialog. A rating only counts when the
 * return from the store comes more than 10 s after leaving, so the tests move the recorded leave
 * time back instead of waiting.
 */
package gallenia.spikdeb.com.freebitcoincash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class RateShareBackTest extends AppTest {

    private final String storePage = "market://details?id=gallenia.spikdeb.com.freebitcoincash";

    private boolean rateItemShown() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.rate_menu_item) != null;
    }

    /** Comes back from the store page over 10 s after leaving for it. */
    private void returnFromTheStoreLater() {
        // timeRateUs holds the moment the app left for the store; moving it back by 10001 ms makes
        // a resume now look 10.001 s later.
        long leftAt = ReflectionHelpers.getField(activity, "timeRateUs");
        ReflectionHelpers.setField(activity, "timeRateUs", leftAt - 10001);
        pauseAndResume();
    }

    @Test
    public void rateFromTheMenuMarksTheAppRatedWithoutPay() {
        launch();
        assertTrue(rateItemShown());
        shadowOf(activity).clickMenuItem(R.id.rate_menu_item);
        assertEquals("Thank you for rating the app!", toast());
        assertEquals(storePage, shadowOf(app).getNextStartedActivity().getDataString());

        returnFromTheStoreLater();
        assertTrue(Preferences.isAppRated());
        assertFalse(rateItemShown());
        // Rating from the menu pays nothing, unlike rating from the dialog below.
        assertEquals(0, Preferences.getBalance());

        // A new activity after destroy must still hide the rate item, so the rated state cannot
        // live only in the old instance.
        controller.pause().stop().destroy();
        launch();
        assertFalse(rateItemShown());
    }

    @Test
    public void quickReturnFromTheStoreIsNoRating() {
        launch();
        shadowOf(activity).clickMenuItem(R.id.rate_menu_item);
        // Resuming at once, with no shift, stays under 10 s and leaves the app unrated.
        pauseAndResume();
        assertFalse(Preferences.isAppRated());
        assertTrue(rateItemShown());
    }

    @Test
    public void rateDialogAtTenThousandLeadsToTheStoreAndPays() {
        // 8000 plus the 2000 from the claim makes 10000, the balance at which the rate dialog
        // opens.
        Preferences.addToBalance(8000);
        launch();
        click(R.id.bitcoin_timer_panel);
        assertNotNull(dialog("rate"));
        assertFalse(Preferences.isFirstRateDialog());
        // Discards the interstitial the claim started, so the next read returns the store intent.
        shadowOf(app).getNextStartedActivity();

        clickInDialog("rate", R.id.positive_button);
        assertNull(dialog("rate"));
        assertEquals(storePage, shadowOf(app).getNextStartedActivity().getDataString());
        returnFromTheStoreLater();
        // 10000 before rating plus 10000 paid on return gives 20000.
        assertEquals(20000, Preferences.getBalance());
        assertTrue(Preferences.isAppRated());
        assertNull(dialog("rate"));
    }

    @Test
    public void shareOffersTheStoreLink() {
        launch();
        shadowOf(activity).clickMenuItem(R.id.share_menu_item);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Claim free Satoshi every 30 minutes: https://play.google.com/store/apps/details?id=gallenia.spikdeb.com.freebitcoincash",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksBeforeClosing() {
        launch();
        // The negative button closes the exit dialog and keeps the activity; the positive one
        // finishes it.
        activity.onBackPressed();
        idle();
        clickInDialog("exit", R.id.negative_button);
        assertNull(dialog("exit"));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        clickInDialog("exit", R.id.positive_button);
        assertTrue(activity.isFinishing());
    }
}
