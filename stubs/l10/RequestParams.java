// Stand-in for the BidMachine SDK (not served here): called members only.
package l10;

/** Parameters of the ad request a network ad is loaded for. */
public interface RequestParams {
}
