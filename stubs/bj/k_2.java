// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package bj;

import com.apmps.insight.entity.Header;

/** The headers stored for earlier process starts. */
public final class k_2 {
    private static final k_2 INSTANCE = new k_2();

    private k_2() {
    }

    public static k_2 c() {
        return INSTANCE;
    }

    /** The header stored for the process started at that time; none are stored here. */
    public Header e(long startTime) {
        return null;
    }
}
