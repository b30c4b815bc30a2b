// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.models;

import android.view.View;

/**
 * A HyBid native ad. None is ever loaded here, so clicks only record that they happened.
 */
public class NativeAd {
    public int clickCount;

    public void onNativeClick(View view) {
        clickCount++;
    }
}
