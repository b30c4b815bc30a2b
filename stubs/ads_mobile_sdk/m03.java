// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

import android.content.Context;

import java.util.HashMap;

/** Handles a GMSG with its parameters in the given context. Nothing is handled without the SDK. */
public class m03 {
    public void a(HashMap<?, ?> params, Context context) {
    }
}
