/*
 * Shows a single AppNext native ad in a banner layout and keeps reloading ads in the background.
 * onCreate creates the AppnextAPI once, installs a listener and, if no ad is held, fires handler
 * message 1, which calls loadAds and re-arms itself every minute. When ads arrive, the first is
 * stored in mAd and start fills the views, but only once setBannerView has supplied a ViewHolder.
 * setBannerView also calls start, so the ad shows whichever of the two arrives last.
 * mActivityCounter pairs onCreate with onDestroy so the loop stops when the count returns to zero.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import gallenia.spikdeb.com.freebitcoincash.R;

public class AppNextBannerManager {
    /**
     * Replaced in the constructor by the application context, so the manager never holds an
     * activity through this reference.
     */
    private WeakReference<Context> weakReferenceContext = new WeakReference<>(null);

    private AppnextAd mAd;
    /**
     * Reload interval: 1 * 60 * 1000 = 60000 ms, one minute between loadAds calls.
     */
    private final long mReloadTimeOut = 1 * 60 * 1000;
    private String key;

    /**
     * Number of onCreate calls not yet matched by onDestroy.
     */
    private int mActivityCounter = 0;

    public AppNextBannerManager(Context context, String key) {
        this.key = key;
        weakReferenceContext = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * Message 1 loads ads and then re-arms itself, so once sent it repeats every mReloadTimeOut
     * until onDestroy removes it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Before the first onCreate the API is null, so no load happens, but the message still
            // re-arms below.
            if (api != null)
                api.loadAds(new AppnextAdRequest());

            // Removing first keeps at most one reload pending, even when message 1 was also queued
            // from onCreate or a click.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, mReloadTimeOut);

        }
    };

    /**
     * Renders mAd into the bound views and reports an impression; returns without doing anything
     * if there is no view holder, no ad, or the context has been collected.
     */
    private void start() {
        if (mViewHolder == null) return;
        if (mAd == null) return;
        if (weakReferenceContext.get() == null) return;

        mViewHolder.bannerView.setVisibility(View.VISIBLE);

        // Picasso loads the ad image asynchronously into the icon view.
        Picasso.with(weakReferenceContext.get()).load(mAd.getImageURL()).into(mViewHolder.icon);
        mViewHolder.policyIcon.setOnClickListener(view -> api.privacyClicked(mAd));
        mViewHolder.title.setText(mAd.getAdTitle());
        mViewHolder.description.setText(mAd.getAdDescription());
        mViewHolder.button.setText(mAd.getButtonText());
        mViewHolder.bannerView.setOnClickListener(v -> {
            api.adClicked(mAd);

            // With mAd cleared, start does nothing until the next onAdsLoaded, and a later
            // onCreate will request a load.
            mAd = null;

            // Replaces the pending delayed reload with an immediate one, so a fresh ad is
            // requested right after the click.
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);

            mViewHolder.bannerView.setVisibility(View.INVISIBLE);
        });


        // A missing or empty store rating shows as no stars; Float.parseFloat would throw on it.
        String storeRating = mAd.getStoreRating();
        mViewHolder.ratingBar.setRating(storeRating == null || storeRating.isEmpty() ? 0 : Float.parseFloat(storeRating));
        mViewHolder.downloadsCount.setText("Downloads " + mAd.getStoreDownloads());

        // An impression is reported on every start call with an ad, for example once from
        // onAdsLoaded and again if setBannerView later rebinds the same ad.
        api.adImpression(mAd);
    }

    private AppnextAPI api;

    public void onCreate(Activity activity) {
        mActivityCounter++;

        // Created once and reused by later activities; it is built from the application context.
        if (api == null)
            api = new AppnextAPI(activity.getApplicationContext(), key);

        // The listener is set again on every onCreate; each one renders into this same manager.
        api.setAdListener(new AppnextAPI.AppnextAdListener() {
            @Override
            public void onAdsLoaded(ArrayList<AppnextAd> arrayList) {
                // Only the first ad of a non-empty list is used; an empty list leaves mAd and the
                // views unchanged.
                if (!arrayList.isEmpty()) {
                    mAd = arrayList.get(0);
                    AppNextBannerManager.this.start();

                }
            }

            @Override
            public void onError(String s) {

            }
        });

        // When an ad is already held, no load is requested here.
        if (mAd == null) {
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Stops the reload loop once the last activity that created the banner is destroyed.
     */
    public void onDestroy(Activity activity) {
        // The reload message is removed only when the count reaches exactly zero.
        mActivityCounter--;
        if (mActivityCounter == 0)
            handler.removeMessages(1);
    }

    private ViewHolder mViewHolder;

    public void setBannerView(ViewGroup bannerView) {
        // Views are bound at construction; a new call replaces the holder and renders the current
        // ad into the new layout.
        mViewHolder = new ViewHolder(bannerView);
        start();
    }

    static class ViewHolder {
        @BindView(R.id.banner_icon)
        ImageView icon;
        @BindView(R.id.banner_title)
        TextView title;
        @BindView(R.id.banner_description)
        TextView description;
        @BindView(R.id.banner_button)
        TextView button;
        @BindView(R.id.rating_bar)
        AppCompatRatingBar ratingBar;
        @BindView(R.id.downloads_count)
        TextView downloadsCount;
        @BindView(R.id.policy_icon)
        View policyIcon;

        /**
         * Parent layout whose visibility start and the click handler switch between visible and
         * invisible.
         */
        ViewGroup bannerView;

        public ViewHolder(ViewGroup bannerView) {
            this.bannerView = bannerView;
            ButterKnife.bind(this, bannerView);
        }
    }
}
