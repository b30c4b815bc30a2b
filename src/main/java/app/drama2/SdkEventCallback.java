package app.drama2;

/**
 * The SDK event callback DramaAppDelegate hands to the interstitial controller at start-up; it
 * keeps the delegate that installed it.
 */
public final class SdkEventCallback {
    public final DramaAppDelegate delegate;

    public SdkEventCallback(DramaAppDelegate delegate) {
        this.delegate = delegate;
    }
}
