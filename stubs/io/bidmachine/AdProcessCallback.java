// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** Events of one ad's life, from load to show. */
public interface AdProcessCallback {
    void processLoadSuccess();

    void processLoadFail(Object error);

    void processShowFail(Object error);

    void processExpired();

    void processClicked(Object clickData);

    void processClickVerified(Object data);

    void onBrokenCreativeEvent(Object params);

    void onNetworkViewabilityEvent(Object event, Object error);

    void onVisibilityTrackerViewabilityEvent(Object event, Object error);

    void setVisibilitySource(Object source);
}
