package adcore;

/**
 * A loaded ad kept by a preloader; destroy releases it when it is dropped unused.
 */
public interface NativeAdHolder {
    void destroy();
}
