/*
 * Handles the ad shown after a drama is picked from the exit recommendations: showing it raises
 * the interstitial count, and closing it records the chosen drama id under the exit_recommendation
 * source, lets the host exit without another ad or rating screen, and schedules a step on the host
 * one second later.
 */
package com.telterel.activities;

import android.os.Bundle;
import android.os.Handler;

import com.velvotra.director.AdDirector;

import player.InterstitialCounter;

public final class ExitRecommendationCallback implements AdDirector.ShowCallback {
    public final DramaPlayActivity hostActivity;
    public final Bundle extras;

    public ExitRecommendationCallback(DramaPlayActivity hostActivity, Bundle extras) {
        this.hostActivity = hostActivity;
        this.extras = extras;
    }

    @Override
    public void onAdShown() {
        DramaPlayActivity activity = hostActivity;
        int currentCount = InterstitialCounter.getCount(activity);
        InterstitialCounter.setCount(currentCount + 1, activity);
    }

    @Override
    public void onAdClosed() {
        Bundle bundleExtra = extras;
        // getLong returns 0 when the key is absent, and that 0 is then recorded as the id.
        long id = bundleExtra.getLong("selected_drama_id");
        DramaPlayActivity.logger.debug("clicked play, id is: " + id);
        DramaPlayActivity.recordRecommendationPlay(hostActivity, "exit_recommendation", id);
        hostActivity.overridePendingTransition(0, 0);
        hostActivity.exitAllowed = true;
        hostActivity.skipRateCheck = true;
        new Handler().postDelayed(new net.pubnative.lite.sdk.views.a_2(hostActivity, 2), 1000L);
    }
}
