/*
 * Ad callback that, when an ad ends, opens the given drama and episode and then closes the current
 * player screen after a delay.
 */
package app.dispatch4;

import android.os.Bundle;
import android.os.Handler;

import com.telrazo.activities.DramaPlayActivity;

import ads.director.AdEventListener2;

public final class DramaPlayNavigator implements AdEventListener2 {
    public final DramaPlayActivity activity;
    public final String dramaId;
    public final String episodeNumber;

    public DramaPlayNavigator(DramaPlayActivity activity, String str, String str2) {
        this.activity = activity;
        this.dramaId = str;
        this.episodeNumber = str2;
    }

    @Override // ads.director.AdEventListener2
    public final Bundle getExtras() {
        DramaPlayActivity dramaPlayActivity = this.activity;
        return DramaPlayActivity.buildDramaIdBundle(dramaPlayActivity, dramaPlayActivity.drama);
    }

    @Override // ads.director.AdEventListener2
    public final void onAdFinished() {
        String str = this.dramaId;
        String str2 = this.episodeNumber;
        DramaPlayActivity dramaPlayActivity = this.activity;
        DramaPlayActivity.openDrama(dramaPlayActivity, str, str2);
        // Suppresses the transition animation and sets skipExitPrompt and isSwitchingDrama before
        // the old screen closes; the finish itself waits 1000 ms on a Handler bound to the calling
        // thread's looper.
        dramaPlayActivity.overridePendingTransition(0, 0);
        dramaPlayActivity.skipExitPrompt = true;
        dramaPlayActivity.isSwitchingDrama = true;
        new Handler().postDelayed(new DramaPlayDeferredAction(dramaPlayActivity, 0), 1000L);
    }
}
