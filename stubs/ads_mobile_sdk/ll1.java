// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

import android.content.Context;

import com.google.android.gms.ads.mediation.Adapter;

import app.core.AdLoader;
import kotlin.coroutines.Continuation;

// Loads through a plain mediation adapter. No ad is served here, so a load gives no ad.
public final class ll1 implements AdLoader {
    public final Adapter adapter;

    public ll1(Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object loadAd(Context context, ia_2 ad, Continuation continuation) {
        return null;
    }
}
