// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** The response of an auction. */
public class AdResponse {
    public final String id;

    public AdResponse(String id) {
        this.id = id;
    }
}
