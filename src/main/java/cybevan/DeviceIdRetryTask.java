/*
 * Polls on its handler until CrashUrlConfig's sessionId is set. Each run refreshes the header
 * config and, while the id is still null, reposts itself.
 */
package cybevan;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import connection.ConnectionHolder;

import crash.CrashUrlConfig;

import files.FileUtils;

import java.io.File;

public final class DeviceIdRetryTask extends DelayedTask {
    public DeviceIdRetryTask(Handler handler, long retryDelayMillis) {
        super(handler, retryDelayMillis);
    }

    @Override
    public final void run() {
        // A non-null sessionId ends the polling, because returning here skips the repost.
        if (CrashUrlConfig.getInstance().sessionId != null) {
            return;
        }
        CrashUrlConfig.getHeaderConfig();
        if (!TextUtils.isEmpty((String) null) && !"0".equals((String) null)) {
            CrashUrlConfig.getInstance().sessionId = null;

            final ConnectionHolder cfgHolder = ConnectionHolder.getInstance();

            try {
                FileUtils.clearDirectory((File) cfgHolder.cacheDir, null, false);
            } catch (Throwable t) {
                // Unexpected ignore
            }

            "[DeviceIdTask] did is ".concat(String.valueOf((Object) null));
            final Context ctx = CrashUrlConfig.context;
            return;
        }
        // A delay of zero or less reposts with post, so the task runs again as soon as the
        // handler's queue reaches it.
        if (delayMillis > 0L) {
            handler.postDelayed(this, delayMillis);
        } else {
            handler.post(this);
        }
    }
}
