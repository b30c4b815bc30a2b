// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.mediakit.downloader;

public class AVMDLResponse {
    public int statusCode;

    public static String b(AVMDLResponse response) {
        return "response status " + response.statusCode;
    }
}
