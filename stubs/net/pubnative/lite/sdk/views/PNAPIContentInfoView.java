// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The ad's "i" content-info badge; closing hides its expanded layout.
 */
public class PNAPIContentInfoView extends FrameLayout {
    public PNAPIContentInfoView(Context context) {
        super(context);
    }

    public void closeLayout() {
        setVisibility(View.GONE);
    }
}
