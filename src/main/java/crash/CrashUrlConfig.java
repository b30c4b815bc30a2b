package crash;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The crash reporter's upload settings: the app context, the current session id (null until the
 * device id arrives) and the name of the current common crash log.
 */
public final class CrashUrlConfig {
    public static Context context;
    /** Where reports are uploaded. */
    public static final network.ConnectionHolder urls = new network.ConnectionHolder();
    private static final CrashUrlConfig INSTANCE = new CrashUrlConfig();

    /** The app id the crash reports carry; null until set. */
    public static volatile String appId;

    public volatile String sessionId;
    /** The common header params of crash uploads; null until set. */
    public volatile java.util.Map<String, Object> commonParams;

    public static CrashUrlConfig getInstance() {
        return INSTANCE;
    }

    /** The header settings of crash uploads, read from the current instance. */
    public static CrashUrlConfig getHeaderConfig() {
        return INSTANCE;
    }

    /** The common crash log of the current day, e.g. "2026-12-14.log". */
    public static String currentLogName() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".log";
    }
}
