// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.mediakit.downloader;

public final class AVMDLDownLoadTask {
    private AVMDLDownLoadTask() {
    }

    public static String a(long value) {
        return "download task " + value;
    }

    public static String d(long value) {
        return "download task done " + value;
    }

    public static String b(int value) {
        return "download task state " + value;
    }
}
