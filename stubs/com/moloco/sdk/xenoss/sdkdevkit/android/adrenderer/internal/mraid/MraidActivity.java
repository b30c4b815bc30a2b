// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import android.app.Activity;

/** Full-screen MRAID ad; m is told when an activity it launched returns. */
public class MraidActivity extends Activity {
    public Callback m;

    public interface Callback {
        void a();
    }
}
