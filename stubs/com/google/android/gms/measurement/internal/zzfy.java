// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** Measurement flags; a is the flag registry, Z the delay before a service reconnect (ms). */
public final class zzfy {
    public static final Object a = new Object();
    public static final Flag Z = new Flag(60000L);

    private zzfy() {
    }

    /** One flag with its default value. */
    public static final class Flag {
        private final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object a(Object override) {
            return override != null ? override : defaultValue;
        }
    }
}
