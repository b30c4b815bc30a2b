// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

public interface BidTokenCallback {
    void onSuccess(String token);

    void onFailure(String reason);
}
