// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package com.google.android.gms.ads.mediation;

import android.content.Context;

/** What a mediation adapter is given to load a native ad: the context to load it in. */
public class MediationNativeAdConfiguration {
    private final Context context;

    public MediationNativeAdConfiguration(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
