package pangle;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

/** A Pangle native ad served through mediation; adCallback is set once it has loaded. */
public class PangleNativeAd {
    public MediationNativeAdCallback adCallback;
}
