/*
 * Base for the screen tests: Preferences is set up before each test, launch starts MainActivity,
 * and the helpers click views or dialog buttons and read back texts, toasts and started
 * activities. Each helper that acts on the UI drains the main looper afterwards, so work posted by
 * that action is visible to the next assertion. launch must run before any helper that uses
 * controller or activity.
 */
package gallenia.spikdeb.com.freebitcoincash;

import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts MainActivity as the app does and reads what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /**
     * Runs before every test body, so a test may call Preferences before it calls launch.
     */
    @Before
    public void initPreferences() {
        app = RuntimeEnvironment.getApplication();
        Preferences.init(app);
    }

    protected MainActivity launch() {
        // setup drives create, start and resume; the idle after it runs the work those callbacks
        // posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Leaves the screen and comes back, as after another app was in front. */
    protected void pauseAndResume() {
        controller.pause().stop().restart().start().resume();
        idle();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected DialogFragment dialog(String tag) {
        // Null once no fragment carries this tag, which the tests use to check that a dialog was
        // dismissed.
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    protected void clickInDialog(String tag, int buttonId) {
        dialog(tag).getDialog().findViewById(buttonId).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the next activity started, or null. */
    protected String nextStarted() {
        // Each call pops one queued start, so repeated calls walk the queue in order; an intent
        // with no component, such as a chooser, yields its action instead of a class name.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }
}
