package playback;

import com.telrazo.activities.DramaPlayActivity;

import ads.director.AdEventListener2;

/**
 * Opens the next drama once the interstitial before it is done, the same way a licensed user
 * goes there straight away.
 */
public final class EnterDramaAdCallback implements AdEventListener2 {
    public final DramaPlayActivity activity;
    public final String dramaId;
    public final String source;

    public EnterDramaAdCallback(DramaPlayActivity activity, String dramaId, String source) {
        this.activity = activity;
        this.dramaId = dramaId;
        this.source = source;
    }

    @Override
    public void onAdFinished() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DramaPlayActivity.start(activity, dramaId, source);
        activity.overridePendingTransition(0, 0);
        activity.finishWithoutRate = true;
        activity.finish();
    }
}
