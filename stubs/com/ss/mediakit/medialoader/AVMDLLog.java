// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.mediakit.medialoader;

public final class AVMDLLog {
    /** Supplies a log line only when it is needed. */
    public interface LogMessageSupplier {
        String get();
    }

    private AVMDLLog() {
    }
}
