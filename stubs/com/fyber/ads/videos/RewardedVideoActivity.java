/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber.ads.videos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plays the video, which here ends at once, watched to the end: the result says so.
 */
public class RewardedVideoActivity extends Activity {
    public static final String ENGAGEMENT_STATUS = "ENGAGEMENT_STATUS";
    public static final String REQUEST_STATUS_PARAMETER_FINISHED_VALUE = "CLOSE_FINISHED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(ENGAGEMENT_STATUS, REQUEST_STATUS_PARAMETER_FINISHED_VALUE));
        finish();
    }
}
