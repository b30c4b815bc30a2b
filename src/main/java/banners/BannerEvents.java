package banners;

/** Told when a banner ad makes an impression. */
public interface BannerEvents {
    void onAdImpression();
}
