// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.mediakit.medialoader;

public final class AVMDLDataLoader {
    private AVMDLDataLoader() {
    }

    public static String a(AVMDLCopyOperation operation) {
        return "copy operation " + operation.key;
    }
}
