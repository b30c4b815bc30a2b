// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;


/** No watermark is drawn here: applying it leaves the view as it is. */
public final class Watermark {
    public void applyTo(Object view) {
    }
}
