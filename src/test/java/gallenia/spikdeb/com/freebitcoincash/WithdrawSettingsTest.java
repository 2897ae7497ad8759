/*
 * Tests the withdraw button and the settings screen of MainActivity. The withdraw address is
 * stored through setEmail: with none, withdrawing leads to settings; below 1,000,000 Satoshi it
 * only explains; with enough it deducts that minimum. Settings writes the address and the
 * notification switch back to Preferences when it pauses.
 */
package gallenia.spikdeb.com.freebitcoincash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.ads.interstitial.InterstitialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class WithdrawSettingsTest extends AppTest {

    @Test
    public void withdrawWithNoAddressLeadsToTheAddressField() {
        launch();
        click(R.id.withdraw_button);
        clickInDialog("address", R.id.positive_button);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // A true wallet extra makes settings focus the address field, as the last test shows.
        assertTrue(settings.getBooleanExtra("wallet", false));

        click(R.id.withdraw_button);
        clickInDialog("address", R.id.negative_button);
        assertNull(dialog("address"));
        assertNull(nextStarted());
    }

    @Test
    public void withdrawUnderTheMinimumOnlyTells() {
        // setEmail stores the address the withdraw uses.
        Preferences.setEmail("qz-address");
        Preferences.addToBalance(999999);
        launch();
        click(R.id.withdraw_button);
        // This warning is a support AlertDialog rather than a tagged fragment, so ShadowDialog
        // finds it.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString().contains("at least 1,000,000 Satoshi"));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(InterstitialActivity.class.getName(), nextStarted());
        // 999999 is one short of the minimum, so nothing is taken.
        assertEquals(999999, Preferences.getBalance());
    }

    @Test
    public void withdrawWithEnoughTakesTheMinimumAndCongratulates() {
        Preferences.setEmail("qz-address");
        Preferences.addToBalance(1000500);
        launch();
        ViewGroup root = activity.findViewById(R.id.root_layout);
        // Child count before the withdraw, so the view it adds lands at this index.
        int children = root.getChildCount();
        click(R.id.withdraw_button);
        clickInDialog("withdraw", R.id.positive_button);
        // 1000500 less the 1000000 minimum leaves 500.
        assertEquals(500, Preferences.getBalance());
        assertEquals("Balance: 500 Satoshi", text(R.id.balance_amount_text_view));
        View wallet = root.getChildAt(children);
        assertTrue(wallet instanceof ImageView);

        clickInDialog("congratulations", R.id.positive_button);
        assertNull(dialog("congratulations"));
        // idleFor moves the looper clock on 2 s, running the delayed step that hides the wallet
        // image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, wallet.getVisibility());
        assertEquals(InterstitialActivity.class.getName(), nextStarted());
    }

    @Test
    public void settingsKeepTheAddressAndTheNotificationSwitch() {
        launch();
        click(R.id.settings_container);
        // Settings is started for a result here, unlike the plain start from the address dialog.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric does not launch the started activity, so the test builds SettingsActivity
        // from the same intent with the wallet extra added.
        ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, intent.putExtra("wallet", true)).setup();
        EditText address = settings.get().findViewById(R.id.address_edit_text);
        SwitchCompat notifications = settings.get().findViewById(R.id.notifications_switch);
        assertTrue(address.hasFocus());
        assertTrue(notifications.isChecked());
        address.setText("qz-new-address");
        notifications.setChecked(false);
        // Pausing is when the edited values reach Preferences.
        settings.pause();
        assertEquals("qz-new-address", Preferences.getEmail());
        assertFalse(Preferences.isNotificationEnable());

        // Delivers a cancelled result back to MainActivity, which answers by starting the
        // interstitial.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(InterstitialActivity.class.getName(), nextStarted());
    }
}
