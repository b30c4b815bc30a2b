package adcore;

/**
 * A loaded ad kept by a preloader.
 */
public interface NativeAdHolder {
}
