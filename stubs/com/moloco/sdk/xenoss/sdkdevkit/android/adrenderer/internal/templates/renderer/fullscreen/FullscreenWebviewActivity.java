// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen;

import android.app.Activity;
import android.os.Bundle;
import java.lang.ref.WeakReference;

/** Shows nothing here (no ad is ever loaded): it closes as soon as it opens. */
public class FullscreenWebviewActivity extends Activity {
    public static WeakReference<?> activityReference = new WeakReference<>(null);
    public static WeakReference<?> j = activityReference;
    public static WeakReference<?> i = new WeakReference<>(null);
    public static WeakReference<?> k = new WeakReference<>(null);
    public static Object l;
    public static Object m;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityReference = new WeakReference<>(this);
        j = activityReference;
        finish();
    }
}
