package adbanner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Container the AdMob banner is loaded into.
 */
public final class AdmobBannerView extends FrameLayout {
    public AdmobBannerView(Context context) {
        super(context);
    }
}
