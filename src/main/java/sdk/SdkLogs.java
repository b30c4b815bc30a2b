package sdk;

import android.util.Log;

import adkit.TaggedLogger;
import app.core.ValueSupplier;

/** The ad SDK's log: messages are built only when they are written. */
public final class SdkLogs {
    private static final String TAG = "AdSdk";

    private SdkLogs() {
    }

    /** The message is a supplier of the text, or the text's own object. */
    public static void post(TaggedLogger logger, Object message) {
        Object text = message instanceof ValueSupplier ? ((ValueSupplier) message).get() : message;
        logger.debug(String.valueOf(text));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Unexpected exception", throwable);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(Throwable throwable) {
        Log.i(TAG, String.valueOf(throwable), throwable);
    }
}
