/*
 * Logs messages at debug, info, warn and error levels, each prefixed with the instance's prefix. A
 * call is dropped when the shared logLevel is above that method's level. Output goes to Android
 * Log under the shared tag unless remoteEnabled is set. In that case it goes to the
 * LogManager-based component kept in loggerState.primary, or to LogManager's default logger when
 * none is stored. setLogLevel rebuilds that component from LogManager's current config. forClass
 * creates instances from hex tags registered per class and passed through decode.
 */
package app.lifecycle;

import android.util.Log;

import app.core.Strings;
import app.logging.LogConfig;
import app.logging.LogManager;
import app.playback.PlaybackComponent;
import app.util.AdTaskHandler;
import androidx.media3.exoplayer.trackselection.b_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public final class AppLogger2 {
    public static final String xorKey = new String(hexToBytes(""));
    /**
     * Chooses the output path in every logging method: Android Log when false, the remote
     * LogManager path when true.
     */
    public static volatile boolean remoteEnabled = false;
    public static String tag = "ThApp";
    /**
     * A call goes through only when logLevel is at most its level: debug 2, info 3, warn 4, error
     * 5. With the default 6, all four methods return immediately.
     */
    public static volatile int logLevel = 6;
    /**
     * primary holds the PlaybackComponent used for remote output, and secondary holds the b_2
     * threshold object. Both are written by setLogLevel.
     */
    public static final AdTaskHandler loggerState = new AdTaskHandler(15);
    /**
     * Maps a class to its hex-encoded tag. registerTag replaces any earlier tag for the same
     * class.
     */
    public static final HashMap classTags = new HashMap();
    public final String prefix;

    public AppLogger2(String prefix) {
        this.prefix = prefix;
    }

    public static void registerTag(Class<?> cls, String encodedTag) {
        classTags.put(cls, encodedTag);
    }

    /**
     * Returns null when no tag is registered for the class, so registration must happen before
     * this call, including static initializers that call it.
     */
    public static AppLogger2 forClass(Class<?> cls) {
        HashMap tags = classTags;
        if (((String) tags.get(cls)) == null) {
            return null;
        }
        return new AppLogger2(decode((String) tags.get(cls)));
    }

    // XOR-decodes a hex string with xorKey.
    public static String decode(String hex) {
        byte[] data = hexToBytes(hex);
        byte[] bytes = xorKey.getBytes();
        if (bytes.length == 0) {
            // The sources hold no key (xorKey is empty): nothing can be decoded, the name stays empty.
            return "";
        }
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The key repeats over the data. With 3 data bytes and a 2-byte key, the key indices
            // used are 0, 1, 0.
            result[i] = (byte) (data[i] ^ bytes[i % bytes.length]);
        }
        return new String(result, StandardCharsets.UTF_8);
    }

    // The same XOR decoding under the name some callers use.
    public static String decodeXor(String hex) {
        return decode(hex);
    }

    public static byte[] hexToBytes(String hex) {
        // Two hex characters make one byte, and a trailing odd character is ignored, so "abc"
        // yields 1 byte. A pair that fails to parse is printed and left as 0, and the loop
        // continues.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            try {
                bytes[i] = (byte) Integer.valueOf(hex.substring(i * 2, (i * 2) + 2), 16).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    public static void setLogLevel(int level) {
        int mappedLevel;
        // The local level always changes. The remote component is rebuilt only when remoteEnabled
        // is true.
        logLevel = level;
        if (remoteEnabled) {
            AdTaskHandler adTaskHandler = loggerState;
            // Maps this logger's level onto the remote logger's level scale.
            switch (level) {
                case 1:
                    mappedLevel = 2;
                    break;
                case 2:
                    mappedLevel = 3;
                    break;
                case 3:
                    mappedLevel = 4;
                    break;
                case 4:
                    mappedLevel = 5;
                    break;
                case 5:
                    mappedLevel = 6;
                    break;
                case 6:
                    mappedLevel = Integer.MAX_VALUE;
                    break;
                default:
                    mappedLevel = Integer.MIN_VALUE;
                    break;
            }
            // The existing threshold object is updated in place. Otherwise a new one is made,
            // after LogManager is initialized.
            b_2 thresholds = (b_2) adTaskHandler.secondary;
            if (thresholds != null) {
                thresholds.a = mappedLevel;
                adTaskHandler.secondary = thresholds;
            } else {
                b_2 newThresholds = new b_2(0, 0);
                LogManager.ensureInitialized();
                newThresholds.a = mappedLevel;
                adTaskHandler.secondary = newThresholds;
            }
            b_2 currentThresholds = (b_2) adTaskHandler.secondary;
            currentThresholds.getClass();
            PlaybackComponent playbackComponent = new PlaybackComponent(21, false);
            LogConfig currentConfig = LogManager.config;
            // The new config starts from defaults that are overwritten at once by a field-by-field
            // copy of LogManager's current config.
            LogConfig builder = new LogConfig();
            builder.level = Integer.MIN_VALUE;
            builder.tag = "X-LOG";
            int configLevel = currentConfig.level;
            ArrayList interceptors = currentConfig.interceptors;
            builder.level = configLevel;
            builder.tag = currentConfig.tag;
            builder.threadInfoEnabled = currentConfig.threadInfoEnabled;
            builder.stackTraceEnabled = currentConfig.stackTraceEnabled;
            builder.stackTraceOrigin = currentConfig.stackTraceOrigin;
            builder.stackTraceDepth = currentConfig.stackTraceDepth;
            builder.borderEnabled = currentConfig.borderEnabled;
            builder.jsonFormatter = currentConfig.jsonFormatter;
            builder.xmlFormatter = currentConfig.xmlFormatter;
            builder.throwableFormatter = currentConfig.throwableFormatter;
            builder.threadFormatter = currentConfig.threadFormatter;
            HashMap formatters = currentConfig.objectFormatters;
            // The formatter map and interceptor list are copied into new collections, so the built
            // config does not share them with the global config.
            if (formatters != null) {
                builder.objectFormatters = new HashMap(formatters);
            }
            if (interceptors != null) {
                builder.interceptors = new ArrayList(interceptors);
            }
            int thresholdLevel = currentThresholds.a;
            // A threshold of 0 keeps the copied config level. Any other value, such as the mapped
            // level, replaces it.
            if (thresholdLevel != 0) {
                builder.level = thresholdLevel;
            }
            playbackComponent.primary = builder.build();
            playbackComponent.secondary = LogManager.printer;
            // Every remote logging call reads this component, so it replaces the target for all
            // later remote output.
            loggerState.primary = playbackComponent;
        }
    }

    /**
     * Locally this writes with Log.i; remotely it uses priority 3.
     */
    public final void debug(String message) {
        if (logLevel > 2) {
            return;
        }
        String formatted = format(message);
        if (!remoteEnabled) {
            Log.i(tag, formatted);
            return;
        }
        PlaybackComponent component = (PlaybackComponent) loggerState.primary;
        if (component != null) {
            component.logString(3, formatted);
            return;
        }
        LogManager.ensureInitialized();
        LogManager.defaultLogger.logString(3, formatted);
    }

    public final void error(String message, Throwable exc) {
        String formatted;
        if (logLevel > 5) {
            return;
        }
        // Four cases follow, depending on which argument is null. When only the throwable is
        // given, it is logged as an object remotely and with an empty message locally. The other
        // cases log the formatted message, adding the throwable when present.
        if (message == null && exc == null) {
            formatted = format(null);
            if (remoteEnabled) {
                PlaybackComponent component = (PlaybackComponent) loggerState.primary;
                if (component != null) {
                    component.logString(6, formatted);
                    return;
                }
                LogManager.ensureInitialized();
                LogManager.defaultLogger.logString(6, formatted);
                return;
            }
            Log.e(tag, formatted);
            return;
        }
        if (message == null) {
            if (remoteEnabled) {
                PlaybackComponent component = (PlaybackComponent) loggerState.primary;
                if (component != null) {
                    component.logObject(6, exc);
                    return;
                }
                LogManager.ensureInitialized();
                LogManager.defaultLogger.logObject(6, exc);
                return;
            }
            Log.e(tag, "", exc);
            return;
        }
        if (exc == null) {
            formatted = format(message);
            if (remoteEnabled) {
                PlaybackComponent component = (PlaybackComponent) loggerState.primary;
                if (component != null) {
                    component.logString(6, formatted);
                    return;
                }
                LogManager.ensureInitialized();
                LogManager.defaultLogger.logString(6, formatted);
                return;
            }
            Log.e(tag, formatted);
            return;
        }
        formatted = format(message);
        if (!remoteEnabled) {
            Log.e(tag, formatted, exc);
            return;
        }
        PlaybackComponent component = (PlaybackComponent) loggerState.primary;
        if (component != null) {
            component.logThrowable(6, formatted, exc);
        } else {
            LogManager.ensureInitialized();
            LogManager.defaultLogger.logThrowable(6, formatted, exc);
        }
    }

    /**
     * Builds the line through Strings.concat from a builder seeded with "[", then the prefix, an
     * empty string and the message.
     */
    public final String format(String message) {
        return Strings.concat(new StringBuilder("["), this.prefix, "", message);
    }

    /**
     * Dropped when logLevel is above 3. It is written with Log.i locally and priority 4 remotely.
     */
    public final void info(String message) {
        if (logLevel > 3) {
            return;
        }
        String formatted = format(message);
        if (!remoteEnabled) {
            Log.i(tag, formatted);
            return;
        }
        PlaybackComponent component = (PlaybackComponent) loggerState.primary;
        if (component != null) {
            component.logString(4, formatted);
            return;
        }
        LogManager.ensureInitialized();
        LogManager.defaultLogger.logString(4, formatted);
    }

    /**
     * Follows the same four null cases as error, at priority 5 remotely and with Log.w locally,
     * and is dropped when logLevel is above 4.
     */
    public final void warn(String message, Throwable throwable) {
        String formatted;
        if (logLevel > 4) {
            return;
        }
        if (message == null && throwable == null) {
            formatted = format(null);
            if (remoteEnabled) {
                PlaybackComponent component = (PlaybackComponent) loggerState.primary;
                if (component != null) {
                    component.logString(5, formatted);
                    return;
                }
                LogManager.ensureInitialized();
                LogManager.defaultLogger.logString(5, formatted);
                return;
            }
            Log.w(tag, formatted);
            return;
        }
        if (message == null) {
            if (remoteEnabled) {
                PlaybackComponent component = (PlaybackComponent) loggerState.primary;
                if (component != null) {
                    component.logObject(5, throwable);
                    return;
                }
                LogManager.ensureInitialized();
                LogManager.defaultLogger.logObject(5, throwable);
                return;
            }
            Log.w(tag, "", throwable);
            return;
        }
        if (throwable == null) {
            formatted = format(message);
            if (remoteEnabled) {
                PlaybackComponent component = (PlaybackComponent) loggerState.primary;
                if (component != null) {
                    component.logString(5, formatted);
                    return;
                }
                LogManager.ensureInitialized();
                LogManager.defaultLogger.logString(5, formatted);
                return;
            }
            Log.w(tag, formatted);
            return;
        }
        formatted = format(message);
        if (!remoteEnabled) {
            Log.w(tag, formatted, throwable);
            return;
        }
        PlaybackComponent component = (PlaybackComponent) loggerState.primary;
        if (component != null) {
            component.logThrowable(5, formatted, throwable);
        } else {
            LogManager.ensureInitialized();
            LogManager.defaultLogger.logThrowable(5, formatted, throwable);
        }
    }
}
