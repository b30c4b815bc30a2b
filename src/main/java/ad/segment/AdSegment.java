package ad.segment;

/**
 * Ad unit ids of one user segment; AdDirector merges them over the base ad config.
 */
public final class AdSegment {
    public String interstitialUnitId;
    public String nativeUnitId;
    public String bannerUnitId;
    public String appOpenUnitId;
    public String appOpenAdmobFallback;
    public boolean appOpenAdmobAlwaysFallback;
}
