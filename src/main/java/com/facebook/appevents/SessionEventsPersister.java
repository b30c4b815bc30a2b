package com.facebook.appevents;

/** Text checks of the drama SDK. */
public final class SessionEventsPersister {
    private SessionEventsPersister() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
