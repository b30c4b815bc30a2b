package ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.telterel.activities.DramaPlayActivity;
import com.telterel.activities.ExitRecommendationCallback;
import com.velvotra.director.AdDirector;

/**
 * Acts on the exit dialog's choice: leave, keep watching, or play the recommended drama after
 * the exit interstitial.
 */
public final class ExitConfirmationListener implements FragmentResultListener {
    public final DramaPlayActivity activity;
    public final int id;

    public ExitConfirmationListener(DramaPlayActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (!"drama_exit_confirmation".equals(requestKey)) {
            return;
        }
        String eventType = result.getString("event_type");
        if ("on_back_clicked".equals(eventType)) {
            activity.finish();
        } else if ("on_play_clicked".equals(eventType)) {
            AdDirector.showInterstitial(activity, "I_ExitDramaPlay", new ExitRecommendationCallback(activity, result));
        }
    }
}
