// Stand-in for the Mintegral mediation adapter of Google Mobile Ads (not served here): called members only.
package com.google.ads.mediation.mintegral;

import android.content.Context;

import java.util.Map;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

/** The Mintegral adapter; d is its SDK initializer. */
public class MintegralMediationAdapter extends RtbAdapter {
    public static final String TAG = "MintegralMediationAdapter";
    public static final SdkInitializer d = new SdkInitializer();

    /** Initializes the Mintegral SDK; the SDK is not present, so nothing is initialized. */
    public static final class SdkInitializer {
        public volatile boolean initialized;
        public volatile boolean childDirected;

        public void init(Map<?, ?> serverParameters, Context context, Object listener) {
            initialized = false;
        }

        public void setCoppaStatus(Context context, boolean childDirected) {
            this.childDirected = childDirected;
        }
    }
}
