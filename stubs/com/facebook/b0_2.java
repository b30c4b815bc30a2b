// Stand-in for the Facebook SDK's profile manager (not served here): called members only.
package com.facebook;

/** Holds the current profile; d.d() gives the one instance. */
public final class b0_2 {
    public static final Companion d = new Companion();

    private static volatile b0_2 instance;

    private Profile currentProfile;

    /** Sets the current profile; the stand-in keeps it in memory only, whatever writeToCache says. */
    public synchronized void a(Profile profile, boolean writeToCache) {
        this.currentProfile = profile;
    }

    public static final class Companion {
        public b0_2 d() {
            b0_2 result = instance;
            if (result == null) {
                synchronized (b0_2.class) {
                    result = instance;
                    if (result == null) {
                        result = new b0_2();
                        instance = result;
                    }
                }
            }
            return result;
        }
    }
}
