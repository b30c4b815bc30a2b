// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** Measurement flags; a is the flag registry, Z the delay before a service reconnect (ms),
 * u the upload statuses that back off. */
public final class zzfy {
    public static final Object a = new Object();
    public static final Flag Z = new Flag(60000L);
    /** The HTTP statuses, comma-separated, after which a failed upload is retried later. */
    public static final Flag u = new Flag("429,503");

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
