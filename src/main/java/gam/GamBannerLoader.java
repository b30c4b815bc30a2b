package gam;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

/** Loads a GAM banner for mediation and tells the load callback how it went. */
public class GamBannerLoader {
    public final MediationAdLoadCallback loadCallback;

    public GamBannerLoader(MediationAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
