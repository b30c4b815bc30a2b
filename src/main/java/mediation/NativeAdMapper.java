package mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

/** Maps a network's native ad for mediation; callback gets the ad's events. */
public class NativeAdMapper {
    public MediationNativeAdCallback callback;
}
