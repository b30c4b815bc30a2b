// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

public enum TrackEventType {
    InitLoading(0),
    Show(1),
    Error(2),
    AdUnitLoadFinish(3),
    AdUnitLoss(4),
    AdUnitShown(5),
    AdUnitExpired(6);

    private final int actionValue;

    TrackEventType(int actionValue) {
        this.actionValue = actionValue;
    }

    public int getActionValue() {
        return this.actionValue;
    }
}
