// Stand-in for androidx.profileinstaller's ProfileInstaller (not on the class path here): called members only.
package app.init;

import android.content.Context;

public final class StartupLoader {
    // Diagnostics callback that ignores every report.
    public static final Object defaultConfig = new Object();

    private StartupLoader() {
    }

    // Writes the app's baseline profile for ART. There is no profile in this build, so there is
    // nothing to write.
    public static void load(Context context, Object executor, Object diagnostics, boolean force) {
    }
}
