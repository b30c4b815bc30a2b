// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.mediakit.net;

public final class HTTPDNS {
    private HTTPDNS() {
    }

    public static String b(int value) {
        return "httpdns result " + value;
    }

    public static String j(int value) {
        return "httpdns request " + value;
    }
}
