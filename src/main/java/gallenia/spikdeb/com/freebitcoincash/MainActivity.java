/*
 * Runs the main screen of a coin-reward app. A claim timer is stored as an absolute end time in
 * Preferences, the balance is read from Preferences, and offer buttons open offerwalls and reward
 * videos through the inherited advertising manager. Tapping the timer panel while no countdown is
 * active credits 2000 coins and stores a new end time. initTimer then derives the remaining
 * milliseconds from that end time, and a once-a-second Timer repaints the progress ring until it
 * reaches zero. A paid boost makes the countdown ten minutes and resizes and relabels the ring
 * through setUpBoostUI. Timers are cancelled in onPause and rebuilt in onResume.
 */
package gallenia.spikdeb.com.freebitcoincash;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import gallenia.spikdeb.com.freebitcoincash.advertising.AdvertisingActivity;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.AdvertisingManager;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.RewardListener;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.RouletteRewardListener;
import gallenia.spikdeb.com.freebitcoincash.dialogs.AddressDialog;
import gallenia.spikdeb.com.freebitcoincash.dialogs.BoostDialog;
import gallenia.spikdeb.com.freebitcoincash.dialogs.CongratulationsDialog;
import gallenia.spikdeb.com.freebitcoincash.dialogs.ExitDialog;
import gallenia.spikdeb.com.freebitcoincash.dialogs.InternetDialog;
import gallenia.spikdeb.com.freebitcoincash.dialogs.RateDialog;
import gallenia.spikdeb.com.freebitcoincash.dialogs.WithdrawDialog;
import gallenia.spikdeb.com.freebitcoincash.models.Utils;
import gallenia.spikdeb.com.freebitcoincash.notification.NotificationManager;

public class MainActivity extends AdvertisingActivity implements View.OnClickListener {

    private CircleProgressView bitcoinTimer;
    private CongratulationsDialog congratulationsDialog;
    private WithdrawDialog withdrawDialog;
    private BoostDialog boostDialog;
    private RateDialog rateDialog;
    private ExitDialog exitDialog;
    private AddressDialog addressDialog;
    private TextView timeTextView;
    private TextView amountTextView;
    private RelativeLayout timerContainer;
    private ImageView walletImage;
    private boolean isRunning = false;
    private boolean isRatedFromDialog = false;
    private FrameLayout flTimer;
    private RelativeLayout settingsLayout;
    private Button withdraw;
    private LinearLayout boostTextPanel;
    private TextView timerTitleTextView;
    private TextView boostTextView;
    private Button timerBoost;

    /**
     * Full length of the current cycle in milliseconds: initTimer sets it to 30 minutes and
     * setUpBoostUI lowers it to 600000 (ten minutes) while boosted; the ring's filled part is this
     * minus timerTimeNow.
     */
    private long timerMaxValue;
    /**
     * Remaining milliseconds, always recomputed as the stored end time minus the current clock; it
     * is written on the Timer thread and read inside runOnUiThread callbacks.
     */
    private long timerTimeNow;
    private byte timerBlockCount;
    private Toolbar toolbar;
    /**
     * Moment the store was opened by onRateClick; 0 means no rating visit is pending, and onResume
     * resets it to 0 after each check.
     */
    private long timeRateUs = 0;
    private Timer timer;
    private Timer boostTimer;
    /**
     * Set when the congratulations dialog is closed, so a drop-in animation that ends later does
     * not start the endless bounce.
     */
    private boolean isCongratulationsDialogDismiss = false;
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btnVideo4;
    private Button btnVideo5;
    private Button btnVideo6;

    /**
     * Boost time left as last read by the boost Timer thread; the loop stops once it is no longer
     * positive.
     */
    long boostTimeLeft;

    /**
     * Blocks repeated taps on a video button for 2000 ms; the Handler is created on the UI thread,
     * so the re-enable runs there too.
     */
    private void disableButton(Button button) {
        button.setEnabled(false);
        new Handler().postDelayed(() -> button.setEnabled(true), 2000);
    }

    /**
     * Formats milliseconds as MM:SS. Hours are computed only to subtract them, so they never
     * appear: 125000 ms gives seconds 125, minutes 2, sec 5, "02:05"; 3725000 ms gives hours 1,
     * minutes 2, sec 5, also "02:05". Math.round receives integer quotients, so it returns them
     * unchanged.
     */
    private String getTime(long mills) {
        long seconds = mills / 1000;
        int hours = Math.round(seconds / 3600);
        int minutes = Math.round((seconds / 60) - hours * 60);
        int sec = Math.round(seconds - hours * 3600 - minutes * 60);
        // A remaining time just below zero (under a minute) gives a negative second count, which
        // is clamped so it prints as 00:00.
        sec = sec < 0 ? 0 : sec;

        String min = minutes < 10 ? ("0" + minutes + ":") : (minutes + ":");
        String secF = sec < 10 ? "0" + sec : "" + sec;

        return min + secF;
    }

    /**
     * Builds each dialog fragment once and attaches its result callbacks. onCreate calls this
     * before it returns, so the fields are set before any click can show a dialog.
     */
    private void initDialog() {
        exitDialog = new ExitDialog();
        exitDialog.setOnDialogResultListener(new ExitDialog.OnDialogResultListener() {
            @Override
            public void positive() {
                // Confirming exit finishes the activity; onBackPressed only shows this dialog and
                // never finishes directly.
                finish();
            }

            @Override
            public void negative() {

            }
        });

        boostDialog = new BoostDialog();
        boostDialog.setOnDialogResultListener(new BoostDialog.OnDialogResultListener() {
            @Override
            public void positive() {
                // onBoostStart checks the balance itself, so confirming with fewer than 4000 coins
                // only shows a toast.
                onBoostStart();
                boostDialog.dismiss();
            }

            @Override
            public void negative() {
                boostDialog.dismiss();
            }
        });

        rateDialog = new RateDialog();
        rateDialog.setOnDialogResultListener(new RateDialog.OnDialogResultListener() {
            @Override
            public void positive() {
                // This flag makes onResume grant 10000 coins after the store visit; rating from
                // the menu leaves it false, so no reward is given.
                isRatedFromDialog = true;
                onRateClick();
            }
        });

        // Shown by the withdraw button when no email is stored; confirming opens SettingsActivity
        // with the "wallet" extra set to true.
        addressDialog = new AddressDialog();
        addressDialog.setOnDialogResultListener(new AddressDialog.OnDialogResultListener() {
            @Override
            public void positive() {
                addressDialog.dismiss();
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                intent.putExtra("wallet", true);
                startActivity(intent);
            }

            @Override
            public void negative() {
                addressDialog.dismiss();
            }
        });

        withdrawDialog = new WithdrawDialog();
        withdrawDialog.setOnDialogResultListener(new WithdrawDialog.OnDialogResultListener() {
            @Override
            public void positive() {
                // The withdraw button shows this dialog only when the balance is at least 1000000,
                // the exact amount deducted here. The wallet image starts dropping in before the
                // congratulations dialog appears over it.
                showWalletImage();
                Preferences.addToBalance(-1000000);
                updateBalance();
                withdrawDialog.dismiss();
                showCongratulationsDialog();
            }

            @Override
            public void negative() {
                withdrawDialog.dismiss();
            }
        });

        congratulationsDialog = new CongratulationsDialog();
        congratulationsDialog.setOnDialogResultListener(new CongratulationsDialog.OnDialogResultListener() {

            @Override
            public void positive() {
                congratulationsDialog.dismiss();
                // Set before the animation is stopped, so the drop-in listener in showWalletImage
                // cannot restart the bounce after this point.
                isCongratulationsDialogDismiss = true;
                stopAnimation(walletImage);
                // Plays the exit movement, then hides the image and shows an interstitial when
                // that movement ends.
                Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.move_down_2);
                walletImage.startAnimation(anim);

                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        walletImage.setVisibility(View.GONE);
                        getAdvertisingManager().showInterstitial(AdvertisingManager.TypeInterstitial.APP_NEXT);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        walletImage.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the countdown from the stored end time. timerMaxValue is reset to 30 minutes before
     * setUpBoostUI runs, so a boosted state can lower it to ten minutes; calling setUpBoostUI
     * first would let the reset undo the boost. Example: boosted with the end 240000 ms away gives
     * max 600000, ring value 360000, text "04:00".
     */
    private void initTimer() {
        timerMaxValue = 1000 * 60 * 30;
        timerBlockCount = 1;
        timerTimeNow = Preferences.getTime() - new Date().getTime();
        setUpBoostUI();

        // When Preferences reports the timer as active, a countdown is shown and ticked. Otherwise
        // the ring is drawn full with "Claim Now!", which the panel tap handler treats as
        // claimable.
        if (Preferences.isTimerButtonActive()) {
            // Schedules the timer notification with the same remaining milliseconds shown on
            // screen.
            NotificationManager.startTimerNotification(this, timerTimeNow);
            bitcoinTimer.setBlockCount(timerBlockCount);
            bitcoinTimer.setMaxValue(timerMaxValue);
            bitcoinTimer.setValue(timerMaxValue - timerTimeNow);

            timeTextView.setText(getTime(timerTimeNow));

            // A new Timer is needed for each run because a cancelled java.util.Timer cannot take
            // new tasks. Its task runs on a background thread, so every view change goes through
            // runOnUiThread.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Remaining time is recomputed from the stored end time on each tick instead
                    // of being decremented, so late or skipped ticks do not cause drift.
                    if (timerTimeNow > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                timeTextView.setText(getTime(timerTimeNow));
                                bitcoinTimer.setValue(timerMaxValue - timerTimeNow);
                                setUpBoostUI();
                                // While the main countdown runs, the separate boost Timer is kept
                                // off, because setUpBoostUI here already refreshes the boost label
                                // every second.
                                stopBoostTimer();
                            }
                        });
                        timerTimeNow = Preferences.getTime() - new Date().getTime();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // At zero this Timer cancels itself. If boost time remains,
                                // refreshing the boost label passes to startBoostTimer.
                                timeTextView.setText("Claim\nNow!");
                                setUpBoostUI();
                                stopTimer();
                                if (Preferences.getBoostedTimeLeft() > 0) {
                                    startBoostTimer();
                                }
                            }
                        });
                    }
                }
            }, 1000, 1000);

        } else {
            // Idle state: the ring is filled to the view's own maximum and no main Timer is
            // started.
            setUpBoostUI();
            timeTextView.setText("Claim\nNow!");
            bitcoinTimer.setValue(bitcoinTimer.getMaxValue());
            bitcoinTimer.setBlockCount(timerBlockCount);
            if (Preferences.getBoostedTimeLeft() > 0) {
                startBoostTimer();
            }
        }
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
    }

    /**
     * Costs 4000 coins; a balance of exactly 4000 is enough and leaves 0. It sets the boosted flag
     * and moves the end time to 600000 ms from now, whatever time was left. The old Timer is then
     * stopped and initTimer starts a new one from the new end time.
     */
    private void onBoostStart() {
        int coinsAmount = Preferences.getBalance();
        int cost = 4000;
        if (coinsAmount >= cost) {
            Preferences.setBoosted();
            Preferences.setTime(new Date().getTime() + 600000);
            Preferences.addToBalance(-cost);
            updateBalance();
            // Stopping before initTimer matters: otherwise the old Timer would keep ticking next
            // to the new one.
            stopTimer();
            initTimer();
            new Toaster(getBaseContext()).printToast(
                    "Congratulations, you've boosted the Timer!",
                    Toaster.ToastType.SUCCESS);

            getAdvertisingManager().showInterstitial(AdvertisingManager.TypeInterstitial.APP_NEXT);
        } else {
            new Toaster(getBaseContext()).printToast(
                    getString(R.string.not_enought_for_boost_text),
                    Toaster.ToastType.INFO);
        }
    }

    /**
     * Credits coins, then refreshes the label. While the activity is in the foreground, a balance
     * of 10000 or more can trigger the one-time rate prompt, if the app is not rated and the
     * first-prompt flag is set. isAdded stops the same fragment from being shown twice.
     */
    private void onEarnedCoinsNoDialog(int earnedAmount) {
        Preferences.addToBalance(earnedAmount);
        new Toaster(getBaseContext()).printToast(
                String.format(getString(R.string.earned_toast), earnedAmount),
                Toaster.ToastType.SUCCESS);
        updateBalance();

        if (isRunning) {
            int coinsAmount = Preferences.getBalance();
            if (coinsAmount >= 10000 && !Preferences.isAppRated() && Preferences.isFirstRateDialog() && !rateDialog.isAdded())
                rateDialog.show(getFragmentManager(), "rate");
        }
    }

    /**
     * Shares plain text built from a string resource and this package's store page address,
     * through a chooser so the user picks the target app.
     */
    private void onShareClick() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT,
                String.format(
                        getString(R.string.share_message),
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + getPackageName())));
        startActivity(Intent.createChooser(share, getString(R.string.share_message_title)));
    }

    /**
     * Runs on every tick of both Timers. When boosted, it shrinks the ring container by
     * margin_16dp in each dimension, sets the cycle to 600000 ms, labels the title with 10 and
     * shows the boost time left. When not boosted, it restores the sizes, labels the title with 30
     * and hides the boost panel, leaving timerMaxValue as initTimer set it.
     */
    private void setUpBoostUI() {
        if (Preferences.isBoosted()) {
            ViewGroup.LayoutParams layoutParams = timerContainer.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.progress_height) - getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.progress_width) - getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
            timerContainer.setLayoutParams(layoutParams);
            timerMaxValue = 600000;
            timerBlockCount = 1;
            timerTitleTextView.setText(String.format(getString(R.string.timer_title_text), 10));
            boostTextPanel.setVisibility(View.VISIBLE);
            boostTextView.setText(String.format(getString(R.string.boosted_time_left_text), getTime(Preferences.getBoostedTimeLeft())));
        } else {
            ViewGroup.LayoutParams layoutParams = timerContainer.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.progress_height);
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.progress_width);
            timerContainer.setLayoutParams(layoutParams);
            timerTitleTextView.setText(String.format(getString(R.string.timer_title_text), 30));
            boostTextPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onResume only when Preferences flags a clock change, and the flag is cleared
     * right after. The dialog theme depends on the API level, and the OK button only closes the
     * dialog.
     */
    private void showAlertDialog() {
        AlertDialog.Builder alertDialogBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(this,
                    android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        }

        alertDialogBuilder.setTitle("WARNING!")
                .setMessage("You are not allowed to change your phone's Time. Timer has been restarted.")
                .setPositiveButton("Ok", (dialogInterface, i) -> {
                });

        alertDialogBuilder.show();
    }

    /**
     * The isAdded guard keeps the same fragment instance from being shown twice, which would fail.
     */
    private void showCongratulationsDialog() {
        if (!congratulationsDialog.isAdded()) {
            congratulationsDialog.show(getFragmentManager(), "congratulations");
        }
    }

    /**
     * Adds a new full-size ImageView at the top of the root layout on each withdrawal and plays
     * the drop-in animation. When that ends, it starts an endless bounce unless the
     * congratulations dialog was already closed.
     */
    private void showWalletImage() {
        RelativeLayout cLayout = findViewById(R.id.root_layout);
        walletImage = new ImageView(this);

        walletImage.setImageResource(R.drawable.icon_money);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        walletImage.setLayoutParams(params);
        cLayout.addView(walletImage);

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_down);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Clears the flag left by an earlier withdrawal, so that dismissal does not stop
                // this bounce.
                isCongratulationsDialogDismiss = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isCongratulationsDialogDismiss) {
                    // Moves the image from 0 to 40 px up over 1500 ms and back, forever, until
                    // stopAnimation clears it in the congratulations callback.
                    TranslateAnimation bouncing = new TranslateAnimation(0, 0, 0, -40);
                    bouncing.setDuration(1500);
                    bouncing.setRepeatMode(Animation.REVERSE);
                    bouncing.setRepeatCount(Animation.INFINITE);
                    bouncing.setInterpolator(new AccelerateDecelerateInterpolator());
                    walletImage.startAnimation(bouncing);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });

        walletImage.startAnimation(anim);
    }

    /**
     * Runs a separate once-a-second Timer that only repaints the boost label while Preferences
     * still reports boost time left. It cancels itself on the UI thread once the value read is no
     * longer positive.
     */
    private void startBoostTimer() {
        boostTimeLeft = Preferences.getBoostedTimeLeft();

        // Cancel any previous boost timer so only one keeps running
        stopBoostTimer();
        boostTimer = new Timer();
        boostTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (boostTimeLeft > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setUpBoostUI();
                        }
                    });
                    // The value is read after posting the refresh, so the tick that first sees
                    // zero is the one that stops the Timer.
                    boostTimeLeft = Preferences.getBoostedTimeLeft();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopBoostTimer();
                        }
                    });
                }
            }

        }, 1000, 1000);
    }

    /**
     * clearAnimation stops a View Animation such as the bounce; animate().cancel() also stops any
     * property animation running on the view.
     */
    private void stopAnimation(View view) {
        view.clearAnimation();
        view.animate().cancel();
    }

    /**
     * Cancel only; the field keeps the cancelled Timer, which cannot be reused, so startBoostTimer
     * always creates a new one.
     */
    private void stopBoostTimer(){
        if (boostTimer != null) {
            boostTimer.cancel();
        }
    }

    private void stopTimer(){
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Reads the stored balance instead of a cached value; called after each change to the balance.
     */
    private void updateBalance() {
        int coinsAmount = Preferences.getBalance();
        amountTextView.setText(String.format(getString(R.string.balance_text), coinsAmount));
    }

    /**
     * Supplies the banner container that the advertising base class fills.
     */
    @Override
    protected ViewGroup getBannerView() {
        return findViewById(R.id.banner);
    }

    /**
     * A result with request code 888 and RESULT_OK goes to the advertising manager. Any other
     * result, including the return from settings started with 555, shows an interstitial instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 888 && resultCode == RESULT_OK) {
            getAdvertisingManager().getVideoResult(data);
        }else {
            getAdvertisingManager().showInterstitial(AdvertisingManager.TypeInterstitial.APP_NEXT);
        }
    }

    @Override
    public void onBackPressed() {
        exitDialog.show(getFragmentManager(), "exit");
    }

    /**
     * All six offer buttons share this handler, and nothing opens while offline. Only the three
     * video buttons are locked for two seconds against double taps; the offerwall buttons are not.
     */
    @Override
    public void onClick(View view) {
        if (Utils.isOnline(this)) {
            switch (view.getId()) {
                case R.id.offer_button_1:
                    getAdvertisingManager().showOfferwall(AdvertisingManager.TypeOfferwall.FYBER);
                    break;
                case R.id.offer_button_2:
                    getAdvertisingManager().showOfferwall(AdvertisingManager.TypeOfferwall.NATIVE_X);
                    break;
                case R.id.offer_button_3:
                    getAdvertisingManager().showOfferwall(AdvertisingManager.TypeOfferwall.MY_OFFERS);
                    break;
                case R.id.offer_button_4:
                    disableButton((Button) view);
                    getAdvertisingManager().showStandartRewardVideo(AdvertisingManager.TypeVideo.APP_LOVIN);
                    break;
                case R.id.offer_button_5:
                    disableButton((Button) view);
                    getAdvertisingManager().showStandartRewardVideo(AdvertisingManager.TypeVideo.AD_COLONY);
                    break;
                case R.id.offer_button_6:
                    disableButton((Button) view);
                    getAdvertisingManager().showStandartRewardVideo(AdvertisingManager.TypeVideo.APP_NEXT, AdvertisingManager.TypeVideo.FYBER);
                    break;
                default:
            }
        } else {
            new InternetDialog().show(getFragmentManager(), "internet");
        }
    }

    /**
     * Marks the first start as done, binds views and listeners, builds the dialogs and starts the
     * daily notification. The countdown itself is not started here, because onResume calls
     * initTimer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Preferences.setFirstStart(false);

        initToolbar();
        bitcoinTimer = findViewById(R.id.bitcoin_timer);
        timeTextView = findViewById(R.id.time_text_view);
        amountTextView = findViewById(R.id.balance_amount_text_view);
        timerTitleTextView = findViewById(R.id.timer_title_text_view);
        boostTextView = findViewById(R.id.boost_timer_text_view);
        boostTextPanel = findViewById(R.id.boost_text_panel);
        timerContainer = findViewById(R.id.bitcoin_timer_container);
        timerBoost = findViewById(R.id.timer_boost_button);
        timerBoost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one boost at a time: while boosted, the dialog is not offered and a toast
                // explains why.
                if (!Preferences.isBoosted()) {
                    if (!boostDialog.isAdded()) {
                        boostDialog.show(getFragmentManager(), "boost");
                    }
                } else {
                    new Toaster(getBaseContext()).printToast(
                            "You have already activated the Timer Boost. Wait an hour to activate another one.",
                            Toaster.ToastType.INFO);
                }
            }
        });

        withdraw = findViewById(R.id.withdraw_button);
        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Withdrawal needs a stored email first, or the address dialog opens instead. Next
                // it needs a balance of at least 1000000; below that an alert explains the limit,
                // and its OK button shows an interstitial.
                if (!Preferences.getEmail().equals("")) {
                    if (Preferences.getBalance() >= 1000000) {
                        if (!withdrawDialog.isAdded()) {
                            withdrawDialog.show(getFragmentManager(), "withdraw");
                        }
                    } else {
                        AlertDialog.Builder builder;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder = new AlertDialog.Builder(MainActivity.this, R.style.MyAlertDialogStyle);
                        } else {
                            builder = new AlertDialog.Builder(MainActivity.this);
                        }
                        builder.setTitle("Not Enough "+getResources().getString(R.string.small_currency))
                                .setMessage("You need to have at least 1,000,000 "+
                                getResources().getString(R.string.small_currency) + " Balance in order to withdraw the " +
                                        getResources().getString(R.string.normal_currency))

                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        getAdvertisingManager().showInterstitial(AdvertisingManager.TypeInterstitial.APP_NEXT);
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                } else {
                    if (!addressDialog.isAdded()) {
                        addressDialog.show(getFragmentManager(), "address");
                    }
                }
            }
        });

        flTimer = findViewById(R.id.bitcoin_timer_panel);
        flTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cycle is 1800000 ms, divided by 3 to 600000 ms when boosted. A tap only
                // claims when no countdown is active: it stores a new end time, restarts the
                // ticking, credits 2000 coins and shows an interstitial.
                Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_button);
                bitcoinTimer.startAnimation(anim);
                long timerTime = 1000 * 60 * 30;

                if (Preferences.isBoosted()) {
                    timerTime /= 3;
                }

                if (!Preferences.isTimerButtonActive()){
                    // The end time is stored as an absolute clock value, so the countdown survives
                    // leaving the screen and initTimer can recompute the remaining time.
                    Preferences.setTime(timerTime + new Date().getTime());
                    initTimer();
                    onEarnedCoinsNoDialog(2000);
                    getAdvertisingManager().showInterstitial(AdvertisingManager.TypeInterstitial.APP_NEXT);
                } else {
                    // The toast names the cycle length in minutes: 1800000 / 60000 = 30, or 10
                    // while boosted.
                    new Toaster(getBaseContext()).printToast(
                            String.format(getString(R.string.already_boosted_error_toast), timerTime/60000),
                            Toaster.ToastType.INFO);
                }
            }
        });

        settingsLayout = findViewById(R.id.settings_container);

        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), SettingsActivity.class);
                // Started for a result, so returning from settings goes through onActivityResult.
                startActivityForResult(intent, 555);
            }
        });

        initDialog();

        NotificationManager.startDailyNotification(this);

        btn1 = findViewById(R.id.offer_button_1);
        btn1.setOnClickListener(this);
        btn2 = findViewById(R.id.offer_button_2);
        btn2.setOnClickListener(this);
        btn3 = findViewById(R.id.offer_button_3);
        btn3.setOnClickListener(this);
        btnVideo4 = findViewById(R.id.offer_button_4);
        btnVideo4.setOnClickListener(this);
        btnVideo5 = findViewById(R.id.offer_button_5);
        btnVideo5.setOnClickListener(this);
        btnVideo6 = findViewById(R.id.offer_button_6);
        btnVideo6.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard, menu);
        // The toolbar's menu is first built after onStart, so a rated app drops the item here too.
        if (Preferences.isAppRated())
            menu.removeItem(R.id.rate_menu_item);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Rate and share are handled here and return true; any other item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.rate_menu_item:
                onRateClick();
                break;

            case R.id.share_menu_item:
                onShareClick();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // isRunning limits the rate prompt to the foreground. Both Timers are cancelled here and
        // recreated by initTimer() in onResume.
        isRunning = false;
        stopTimer();
        stopBoostTimer();
    }

    /**
     * Records the time of the store visit for onResume to check. It first tries the store app
     * through a market: URI; if starting that activity throws, as when no app handles it, it opens
     * the web page instead.
     */
    public void onRateClick() {
        if (Utils.isOnline(this)) {
            timeRateUs = System.currentTimeMillis();
            new Toaster(this).printToast(getString(R.string.rate_toast), Toaster.ToastType.INFO);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + getPackageName())));
            }
        } else {
            new InternetDialog().show(getFragmentManager(), "internet");
        }
    }

    /**
     * Each resume shows the clock-change warning at most once, rebuilds the countdown and
     * refreshes the balance.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;

        if (Preferences.isTimeChanged()) {
            showAlertDialog();
            Preferences.setTimeChanged(false);
        }

        initTimer();
        updateBalance();

        // Being away more than 10 s after onRateClick counts as rating. With timeRateUs at t, a
        // resume at t+12000 marks the app rated and drops the menu item; a resume at t+5000 does
        // not. timeRateUs is then reset, so a later resume cannot count it.
        if (System.currentTimeMillis() - timeRateUs > 10000 && timeRateUs != 0) {
            Preferences.setAppRated(true);
            toolbar.getMenu().removeItem(R.id.rate_menu_item);

            if (isRatedFromDialog) {
                onEarnedCoinsNoDialog(10000);
            }
        }
        timeRateUs = 0;
    }

    @Override
    public void onStart() {
        // The toolbar menu can already exist here, so a rated app loses the rate item on each
        // start.
        super.onStart();
        if (Preferences.isAppRated())
            toolbar.getMenu().removeItem(R.id.rate_menu_item);
    }

    @Override
    protected RewardListener provideRewardListener() {
        // Both reward callbacks use the same credit path, so the coins, toast and rate check are
        // the same for either.
        return new RewardListener() {
            @Override
            public void onEarnedCoinsDialog(int val) {
                onEarnedCoinsNoDialog(val);
            }

            @Override
            public void onEarnedCoinsNoDialog(int val) {
                MainActivity.this.onEarnedCoinsNoDialog(val);
            }
        };
    }

    @Override
    protected RouletteRewardListener provideRouletteRewardListener() {
        // This screen supplies no roulette reward listener.
        return null;
    }

}
