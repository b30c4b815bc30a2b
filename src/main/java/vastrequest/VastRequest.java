package vastrequest;

/**
 * A VAST ad request: its URL.
 */
public class VastRequest {
    public final String url;

    public VastRequest(String url) {
        this.url = url;
    }
}
