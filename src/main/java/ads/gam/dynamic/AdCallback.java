/*
 * Marker type for the listener a DynamicAd holds weakly.
 */
package ads.gam.dynamic;

public interface AdCallback {
}
