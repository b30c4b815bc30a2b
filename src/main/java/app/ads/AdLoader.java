package app.ads;

import android.content.Context;

import java.util.HashMap;

/**
 * Request of one network ad: context, network config, extras, unit id and timeout.
 */
public final class AdLoader {
    public final Context context;
    public final Object config;
    public final HashMap extras;
    public final String unitId;
    public final long timeoutMillis;

    public AdLoader(Context context, Object config, HashMap extras, String unitId, long timeoutMillis) {
        this.context = context;
        this.config = config;
        this.extras = extras;
        this.unitId = unitId;
        this.timeoutMillis = timeoutMillis;
    }
}
