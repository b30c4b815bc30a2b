package logconfig;

import java.util.List;
import java.util.Map;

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

    public interface Formatter<T> {
        String format(T value);
    }
}
