/*
 * Static helpers that each make one Android framework call on the object passed in, using fixed
 * arguments except where a mode or context comes from the caller; they share no state and need no
 * call order.
 */
package com.unity3d.ads.core.domain.attribution;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.media.AudioTrack;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public abstract class a_2 {
    /**
     * Returns the options object the setter hands back, so it can be chained, while t takes the
     * mode from its caller and returns nothing.
     */
    public static ActivityOptions g(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static SurfaceSyncGroup j() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void w(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void t(ActivityOptions activityOptions, int mode) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
    }

    /**
     * C and s differ only in the first argument given to overrideActivityTransition.
     */
    public static void C(Activity activity) {
        activity.overrideActivityTransition(1, 0, 0, 0);
    }

    public static void s(Activity activity) {
        activity.overrideActivityTransition(0, 0, 0, 0);
    }

    public static void x(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }
}
