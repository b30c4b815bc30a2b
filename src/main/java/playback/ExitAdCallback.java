package playback;

import com.telrazo.activities.DramaPlayActivity;

import ads.director.AdEventListener2;

/** Finishes the play screen once its exit interstitial is done. */
public final class ExitAdCallback implements AdEventListener2 {
    public final DramaPlayActivity activity;

    public ExitAdCallback(DramaPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        DramaPlayActivity.callSuperFinish(activity);
    }
}
