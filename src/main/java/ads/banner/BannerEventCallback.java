package ads.banner;

// Events of a shown banner; every callback does nothing unless overridden.
public interface BannerEventCallback {
    default void onAdClicked() {
    }

    default void onAdImpression() {
    }

    default void onAdShowed() {
    }

    default void onAdDismissed() {
    }
}
