package app.listeners;

import android.content.Context;
import android.content.Intent;

/** Starts the store screens of the licence upgrade through the activity result launcher. */
public class LicenseUpgradeHelper {
    public final Context context;
    public final Launcher resultLauncher;

    public LicenseUpgradeHelper(Context context, Launcher resultLauncher) {
        this.context = context;
        this.resultLauncher = resultLauncher;
    }

    /** Launches an intent for a result. */
    public interface Launcher {
        void a(Intent intent, Object options);
    }
}
