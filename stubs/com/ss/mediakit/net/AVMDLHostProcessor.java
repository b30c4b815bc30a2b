// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.mediakit.net;

public final class AVMDLHostProcessor {
    private AVMDLHostProcessor() {
    }

    public static String l(int value) {
        return "host process " + value;
    }
}
