package logconfig;

import java.util.List;
import java.util.Map;

import app.logging.LogConfig;
import logtrace.StackTraceFormatter;

/** What the logger prints: level threshold, tag, and how threads, traces and objects are shown. */
public final class LogSettings {
    public int minLevel = android.util.Log.VERBOSE;
    public String tag = "Log";
    public boolean withThread;
    public boolean withStackTrace;
    public boolean withBorder;
    public Map<Class<?>, Object> objectFormatters;
    public List<Object> interceptors;
    public Formatter<Throwable> throwableFormatter = t -> android.util.Log.getStackTraceString(t);
    public Formatter<Thread> threadFormatter = thread -> "Thread: " + thread.getName();
    public Formatter<String[]> borderFormatter = lines -> String.join("\n", lines);
    public StackTraceFormatter stackTraceFormatter;

    public LogSettings() {
    }

    /** The settings a LogConfig builder describes; formatters it leaves unset keep the defaults. */
    @SuppressWarnings("unchecked")
    public LogSettings(LogConfig config) {
        this.minLevel = config.level;
        this.tag = config.tag;
        this.withThread = config.threadInfoEnabled;
        this.withStackTrace = config.stackTraceEnabled;
        this.withBorder = config.borderEnabled;
        this.objectFormatters = config.objectFormatters;
        this.interceptors = config.interceptors;
        if (config.throwableFormatter instanceof Formatter) {
            this.throwableFormatter = (Formatter<Throwable>) config.throwableFormatter;
        }
        if (config.threadFormatter instanceof Formatter) {
            this.threadFormatter = (Formatter<Thread>) config.threadFormatter;
        }
    }

    public interface Formatter<T> {
        String format(T value);
    }
}
