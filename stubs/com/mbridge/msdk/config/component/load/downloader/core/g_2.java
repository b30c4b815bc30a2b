// Stand-in for the Mintegral SDK's downloader (not served here): called members only.
package com.mbridge.msdk.config.component.load.downloader.core;

import com.mbridge.msdk.config.component.load.downloader.database.b_2;

import java.util.concurrent.CountDownLatch;

/** A downloader waiting on a store query: it keeps the answer and releases the waiting thread. */
public final class g_2 {
    /** The last store answer, null until one arrives. */
    public b_2 response;

    public static void a(g_2 downloader, CountDownLatch latch, b_2 response) {
        downloader.response = response;
        latch.countDown();
    }
}
