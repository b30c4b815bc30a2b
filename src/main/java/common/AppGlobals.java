package common;

import android.content.Context;

// Process-wide application context, set once the application starts.
public final class AppGlobals {
    public static Context context;

    private AppGlobals() {
    }
}
