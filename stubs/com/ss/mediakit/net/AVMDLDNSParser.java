// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.mediakit.net;

public final class AVMDLDNSParser {
    private AVMDLDNSParser() {
    }

    public static String q(int value) {
        return "dns parse result " + value;
    }

    public static String y(int value) {
        return "dns parse start " + value;
    }
}
