// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

import android.content.Context;

import app.core.AdLoader;
import kotlin.coroutines.Continuation;

/** Wraps a bidding (RTB) mediation adapter. */
public final class nu2 implements AdLoader {
    public final Object adapter;

    public nu2(Object adapter) {
        this.adapter = adapter;
    }

    /** The stand-in loads no real ad: it answers no fill. */
    @Override
    public Object loadAd(Context context, ia_2 ad, Continuation continuation) {
        return null;
    }
}
