// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.mediakit.fetcher;

public final class AVMDLURLFetcherBridge {
    private AVMDLURLFetcherBridge() {
    }

    public static String e(int value) {
        return "url fetch start " + value;
    }

    public static String h(int value) {
        return "url fetch finish " + value;
    }

    public static String j(int value) {
        return "url fetch error " + value;
    }
}
