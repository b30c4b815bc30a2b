// Stand-in for the BidMachine SDK (not served here): called members only.
package l10;

/** What a network ad reports its load and show outcomes to. */
public interface AdCallback {
}
