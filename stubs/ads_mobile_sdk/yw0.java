// Stand-in for the Google Mobile Ads SDK (next-gen) internal delay counter (not served here): called members only.
package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Counts pending delays of a source; c is the scope its release runs on. */
public class yw0 {
    public final AtomicInteger l = new AtomicInteger();
    public final AtomicBoolean k = new AtomicBoolean();
    public Object c;

    /** Re-checks the counter; nothing waits on it in the stand-in. */
    public void c() {
    }
}
