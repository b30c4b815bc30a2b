// Stand-in for an obfuscated Play Core in-app update class (AppUpdateInfo; not served here): called members only.
package fm;

import android.app.PendingIntent;

/** What Play reports about an available update; f is set once its flow has been started. */
public final class a_2 {
    /** The update flow a test offers; null (no update available) unless a test sets it. */
    public static PendingIntent offered;

    public boolean f;

    /** The intent that starts the update flow for options, or null when no update is available. */
    public PendingIntent a(l_2 options) {
        return offered;
    }
}
