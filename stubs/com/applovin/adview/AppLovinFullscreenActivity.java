// Stand-in for the AppLovin SDK (not served here): called members only.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.impl.r2_2;

/** Shows a fullscreen ad; without the SDK no ad is shown and it only finishes. */
public class AppLovinFullscreenActivity extends Activity {
    public Long lastDelay;
    public r2_2 lastState;

    public static void e(AppLovinFullscreenActivity activity, Long delay) {
        activity.lastDelay = delay;
    }

    public static void f(AppLovinFullscreenActivity activity, r2_2 state) {
        activity.lastState = state;
        activity.finish();
    }
}
