// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

// Holds the current profile.
public final class b0_2 {
    public static final class Companion {
        private static final b0_2 INSTANCE = new b0_2();

        public b0_2 d() {
            return INSTANCE;
        }
    }

    public static final Companion d = new Companion();

    private Profile current;

    public void a(Profile profile, boolean persist) {
        current = profile;
    }

    public Profile getCurrent() {
        return current;
    }
}
