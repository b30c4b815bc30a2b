/*
 * Wraps an AdTracker so it can be handed to DynamicAd.fetch implementations.
 */
package ads.gam.dynamic;

public final class AdEventContext {
    public final AdTracker eventTracker;

    public AdEventContext(AdTracker adTracker) {
        this.eventTracker = adTracker;
    }
}
