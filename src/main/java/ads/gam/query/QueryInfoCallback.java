/*
 * Empty subclass of the Google Mobile Ads QueryInfoGenerationCallback with no overrides.
 */
package ads.gam.query;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
}
