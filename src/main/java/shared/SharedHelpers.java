package shared;

import android.app.Application;
import android.os.Build;

import com.moloco.sdk.internal.ortb.model.h0_2;

import composition.GroupComposer;
import kotlin.jvm.functions.Function0;

/**
 * Helpers shared by the app's parts.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static String currentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * The countdown indicator of a button: once the elapsed time has reached the timer's length,
     * the listener is told that the timer fired and onFinish runs.
     */
    public static void timerIndicator(h0_2 listener, long elapsedMs, long lengthMs, Function0<?> onFinish,
                                      GroupComposer composer, int changed) {
        composer.startReplaceableGroup(-1510932417);
        if (elapsedMs >= lengthMs) {
            listener.a();
            onFinish.invoke();
        }
        composer.endGroup(false);
    }
}
