/*
 * Keeps the application context of the PushEmptyActivity passed in, so this holder points at the
 * application-wide context and not at the activity itself.
 */
package analytics;

import android.content.Context;

import app.lifecycle.AppLogger2;

import com.telrazo.activities.PushEmptyActivity;

public final class AppContextHolder {

    public static final AppLogger2 logger =
            new AppLogger2(AppLogger2.decodeXor(""));
    public final Context appContext;

    public AppContextHolder(PushEmptyActivity pushEmptyActivity) {
        this.appContext = pushEmptyActivity.getApplicationContext();
    }
}
