package results;

/**
 * The winning bid of an ad request's auction: the network that won and its price.
 */
public class AuctionResult {
    public final String networkKey;
    public final double price;

    public AuctionResult(String networkKey, double price) {
        this.networkKey = networkKey;
        this.price = price;
    }
}
