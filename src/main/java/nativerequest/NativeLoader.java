package nativerequest;

import android.os.Handler;
import android.os.Looper;

import nativedebug.NativeDebugListener;

/** Loads native ads. No ad network is reachable here: every load ends in no fill. */
public final class NativeLoader {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NativeLoader() {
    }

    public static void load(NativeRequest request, NativeDebugListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad("code " + ERROR_CODE_NO_FILL + ", No fill."));
    }
}
