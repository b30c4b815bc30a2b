package shared;

import android.app.Application;
import android.os.Build;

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
}
