// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.contentinfo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Ad feedback form view; a done callback hides it.
 */
public class AdFeedbackView extends FrameLayout {
    public AdFeedbackView(Context context) {
        super(context);
    }

    public static void a(AdFeedbackView view) {
        view.setVisibility(View.GONE);
    }
}
