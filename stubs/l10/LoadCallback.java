// Stand-in for the BidMachine SDK (not served here): called members only.
package l10;

/** The callback of a full-screen ad load. */
public interface LoadCallback extends AdCallback {
}
