/*
 * Stand-in for the Appnext SDK, which no registry serves here: called members only.
 */
package com.appnext.appnextsdk.API;

/**
 * One native ad: the texts, icon address and store figures of the advertised app.
 */
public class AppnextAd {

    private final String mPackageName;
    private final String mTitle;
    private final String mImageURL;
    private static String sStoreRating = "4.5";

    AppnextAd(String packageName, String title, String imageURL) {
        mPackageName = packageName;
        mTitle = title;
        mImageURL = imageURL;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getImageURL() {
        return mImageURL;
    }

    public String getAdTitle() {
        return mTitle;
    }

    public String getAdDescription() {
        return "Try " + mTitle + " today.";
    }

    public String getButtonText() {
        return "Install";
    }

    public String getStoreRating() {
        return sStoreRating;
    }

    /**
     * The store rating of the ads from now on; null or "" for an app with none yet.
     */
    public static void setStoreRating(String storeRating) {
        sStoreRating = storeRating;
    }

    public String getStoreDownloads() {
        return "1,000+";
    }
}
