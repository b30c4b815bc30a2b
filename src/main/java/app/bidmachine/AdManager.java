package app.bidmachine;

/** The BidMachine ad manager the request parameters of a load belong to. */
public class AdManager {
}
