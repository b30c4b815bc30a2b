// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;
import java.util.concurrent.atomic.AtomicBoolean;

/** A source of advertising data; a is cleared once the source turns out to be unavailable. */
public abstract class y_2 {
    public final AtomicBoolean a = new AtomicBoolean(true);

    /** The advertising data, or null when this source has none. */
    public abstract AdvertisingDataManager.AdvertisingData a(Context context) throws Exception;
}
