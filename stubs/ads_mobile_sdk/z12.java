// Stand-in for the Google Mobile Ads SDK (next-gen) internal mediation adapter wrapper (not served here): called members only.
package ads_mobile_sdk;

import android.content.Context;

import app.core.AdLoader;
import kotlin.coroutines.Continuation;

/** Wraps a legacy mediation adapter for a format it can serve. */
public class z12 implements AdLoader {
    public final Object adapter;

    public z12(Object adapter) {
        this.adapter = adapter;
    }

    /** The stand-in loads no real ad: it answers no fill. */
    @Override
    public Object loadAd(Context context, ia_2 ad, Continuation continuation) {
        return null;
    }
}
