// Stand-in for a Google Mobile Ads (next-gen) SDK internal (not served here): called members only.
package ads_mobile_sdk;

/** A preloaded full-screen ad: its price (may be null) and load time. */
public class jm {
    public Double price;
    public long timestamp;
    public boolean destroyed;

    public jm(Double price, long timestamp) {
        this.price = price;
        this.timestamp = timestamp;
    }

    public void destroy() {
        destroyed = true;
    }
}
