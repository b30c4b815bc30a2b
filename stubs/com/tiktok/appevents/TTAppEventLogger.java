// Stand-in for the TikTok business SDK (not served here): called members only.
package com.tiktok.appevents;

public class TTAppEventLogger {
    public int lastValue;

    public static void b(TTAppEventLogger logger, int value) {
        logger.lastValue = value;
    }
}
