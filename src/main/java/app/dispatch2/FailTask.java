package app.dispatch2;

import app.core.ValueSupplier;
import io.bidmachine.NetworkAdUnit;

/** The log line of a full-screen load that found no reserved ad (4: interstitial, 6: rewarded). */
public final class FailTask implements ValueSupplier {
    public final NetworkAdUnit unit;
    public final int kind;

    public FailTask(NetworkAdUnit unit, int kind) {
        this.unit = unit;
        this.kind = kind;
    }

    @Override
    public Object get() {
        String format = kind == 4 ? "interstitial" : "rewarded";
        return "load " + format + " failed, no reserved ad (" + String.valueOf(unit) + ")";
    }
}
