// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

public interface NetworkInitializationCallback {
    void onSuccess();

    void onFail(String error);
}
