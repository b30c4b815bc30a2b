package sw;

/**
 * Who tracks ad visibility.
 */
public enum VisibilitySource {
    BidMachine,
    All
}
