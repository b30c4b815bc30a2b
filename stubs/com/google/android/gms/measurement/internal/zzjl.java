// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** Consent helpers; e() reads a consent state from its one-character code. */
public final class zzjl {
    private zzjl() {
    }

    public static zzji e(char code) {
        switch (code) {
            case '+':
                return zzji.POLICY;
            case '0':
                return zzji.DENIED;
            case '1':
                return zzji.GRANTED;
            default:
                return zzji.UNINITIALIZED;
        }
    }
}
