/*
 * Writes uncaught exceptions to a crash log file, then hands them on to the handler stored in
 * defaultHandler. getInstance lazily creates one shared instance. Other code must assign
 * crashLogPath and defaultHandler before a crash for the file write and the hand-off to take
 * effect.
 */
package app.lifecycle;

import android.text.TextUtils;

import misc.LogFileWriter;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final AppLogger2 logger;

    public static volatile CrashHandler instance;

    public static Thread.UncaughtExceptionHandler defaultHandler;

    public String crashLogPath;

    static {
        String decoded = AppLogger2.decodeXor("");
        logger = new AppLogger2(decoded);
    }

    public static CrashHandler getInstance() {
        // Copying the volatile field into a local means the common path reads it only once.
        CrashHandler result = instance;
        if (result == null) {
            synchronized (CrashHandler.class) {
                result = instance;
                if (result == null) {
                    result = new CrashHandler();
                    instance = result;
                }
            }
        }
        return result;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            // The entry joins a SimpleDateFormat timestamp with the full stack trace printed into
            // a StringWriter.
            String aboard = "" + new SimpleDateFormat("", Locale.getDefault()).format(new Date(System.currentTimeMillis())) + "" + stringWriter + "";
            // A null or empty path skips the file, but the crash still goes on to defaultHandler.
            if (!TextUtils.isEmpty(this.crashLogPath)) {
                File file = new File(this.crashLogPath);
                LogFileWriter.write(file, aboard);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            CrashHandler.logger.error(msg, e);
        }
        // This runs after the try, so a failure while formatting or writing is logged and does not
        // stop the hand-off.
        defaultHandler.uncaughtException(thread, throwable);
    }
}
