package appupdate;

import android.os.Handler;
import android.util.Log;

import java.util.Locale;

/**
 * The in-app update service of the store app: requests go through its connection manager; with
 * no connection (no store service bound) there is none.
 */
public class AppUpdateService {
    public static final Logger logger = new Logger("AppUpdateService");

    public ConnectionManager connectionManager;

    /** The store service connection; requests are posted to its handler thread. */
    public static class ConnectionManager {
        private final Handler handler;

        public ConnectionManager(Handler handler) {
            this.handler = handler;
        }

        public Handler getHandler() {
            return handler;
        }
    }

    /** The Play Core log of one component. */
    public static final class Logger {
        public final Object tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void info(String format, Object... args) {
            if (Log.isLoggable("PlayCore", Log.INFO)) {
                Log.i("PlayCore", tag + " : " + String.format(Locale.US, format, args));
            }
        }
    }
}
