// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.mediakit.downloader;

public class AVMDLResponse {
    public int statusCode;

    /** The log line for a response that took costMs to arrive. */
    public static String a(AVMDLResponse response, long costMs) {
        return "response status " + response.statusCode + ", cost " + costMs + "ms";
    }

    public static String b(AVMDLResponse response) {
        return "response status " + response.statusCode;
    }
}
