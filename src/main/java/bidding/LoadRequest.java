package bidding;

/** A request to load an ad from one network, with the callback the result goes to. */
public final class LoadRequest {
    public final Object network;
    public final Object callback;

    public LoadRequest(Object network, Object callback) {
        this.network = network;
        this.callback = callback;
    }
}
