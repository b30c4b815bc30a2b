package app.ads.holder;

/**
 * A loaded native ad; destroy releases it.
 */
public interface NativeAdHolder {
    void destroy();
}
