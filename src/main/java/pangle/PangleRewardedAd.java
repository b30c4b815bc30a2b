package pangle;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/** A Pangle rewarded ad served through mediation; rewardedAdCallback is set once it has loaded. */
public class PangleRewardedAd {
    public MediationRewardedAdCallback rewardedAdCallback;
}
