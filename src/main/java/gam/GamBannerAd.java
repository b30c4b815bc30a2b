package gam;

import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

/** A GAM banner shown through mediation, with the callback that reports its clicks and impressions. */
public class GamBannerAd {
    public MediationBannerAdCallback adCallback;
}
