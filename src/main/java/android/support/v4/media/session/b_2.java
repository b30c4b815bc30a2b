package android.support.v4.media.session;

import com.google.android.gms.ads.AdError;

/** Small static helpers that several parts of the app share. */
public final class b_2 {
    private b_2() {
    }

    /** A Pangle SDK error as the AdError the mediation callbacks take. */
    public static AdError l(int code, String message) {
        return new AdError(code, message, "com.pangle.ads");
    }
}
