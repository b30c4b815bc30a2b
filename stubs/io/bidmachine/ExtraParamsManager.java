// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;
import io.bidmachine.protobuf.InitResponse;

/** Holds the extra parameters the last init response carried. */
public final class ExtraParamsManager {
    private static final ExtraParamsManager INSTANCE = new ExtraParamsManager();

    private volatile InitResponse.Extras extras;

    public static ExtraParamsManager get() {
        return INSTANCE;
    }

    public void setExtras(Context context, InitResponse.Extras extras) {
        this.extras = extras;
    }

    public InitResponse.Extras getExtras() {
        return extras;
    }
}
