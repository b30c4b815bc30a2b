package app.sessionstate;

import android.os.Bundle;

import app.bundling.BundleState;

/**
 * Saved session state: three indices (-1 when absent) and an optional payload.
 */
public final class SessionState implements BundleState {
    public static final String KEY_PRIMARY = "session_primary";
    public static final String KEY_SECONDARY = "session_secondary";
    public static final String KEY_TERTIARY = "session_tertiary";
    public static final String KEY_DATA = "session_data";

    public final int primary;
    public final int secondary;
    public final int tertiary;
    public final byte[] data;

    public SessionState(int primary, int secondary, int tertiary, byte[] data) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.data = data;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PRIMARY, primary);
        bundle.putInt(KEY_SECONDARY, secondary);
        bundle.putInt(KEY_TERTIARY, tertiary);
        bundle.putByteArray(KEY_DATA, data);
        return bundle;
    }
}
