package adcore;

/**
 * Base of the ad requests a preloader is configured with.
 */
public interface NativeAdLoaderCallbacks {
}
