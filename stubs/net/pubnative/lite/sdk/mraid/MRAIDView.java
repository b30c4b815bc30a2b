// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.mraid;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * MRAID ad view; only the audio volume it was told of is kept.
 */
public class MRAIDView extends FrameLayout {
    public int audioVolumePercent;

    public MRAIDView(Context context) {
        super(context);
    }

    public interface OnExpandCreativeFailListener {
        void onExpandFailed();
    }

    public static void h(MRAIDView view, int volume) {
        view.audioVolumePercent = volume;
    }
}
