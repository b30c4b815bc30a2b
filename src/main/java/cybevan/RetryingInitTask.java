/*
 * Reports the crash header's common parameters once they no longer need version info, and reposts
 * itself on its handler until then; StartupTask case 0 schedules it with a 30000 ms delay.
 */
package cybevan;

import android.content.Context;
import android.os.Handler;

import connection.ConnectionHolder;

import crash.CrashUrlConfig;

import db.ClockHolder;

import java.util.HashMap;

import app.core7.SharedHelper;

public final class RetryingInitTask extends DelayedTask {
    public static final StartupTask ZERO_ID_TASK = new StartupTask(0);
    public Context context;

    public RetryingInitTask(Handler handler, long delay) {
        super(handler, delay);
    }

    @Override
    public final void run() {
        HashMap params = null;
        try {
            // Copies into a new HashMap so the report works on a snapshot. If reading the header
            // throws, params stays null and the report is sent at once with null.
            params = new HashMap<>(CrashUrlConfig.getHeaderConfig().commonParams);
        } catch (Throwable ignored) {
            // Leave params unset
        }
        // Any exception ends the task without reposting, which stops the retries.
        try {
            if ((params == null) || !SharedHelper.needsVersionInfo(params)) {
                ConnectionHolder.getInstance().report(params, ClockHolder.now());
                return;
            }

            if (delayMillis > 0) {
                handler.postDelayed(this, delayMillis);
            } else {
                handler.post(this);
            }
        } catch (Throwable t) {
            // Failures are ignored
        }
    }
}
