package app.logging;

import java.util.ArrayList;
import java.util.HashMap;

import logconfig.LogSettings;

/**
 * Builder of the log settings: level, tag, what each line carries and the formatters to use.
 */
public final class LogConfig {
    public int level = Integer.MIN_VALUE;
    public String tag = "X-LOG";
    public boolean threadInfoEnabled;
    public boolean stackTraceEnabled;
    public String stackTraceOrigin;
    public int stackTraceDepth;
    public boolean borderEnabled;
    public Object jsonFormatter;
    public Object xmlFormatter;
    public Object throwableFormatter;
    public Object threadFormatter;
    public HashMap objectFormatters;
    public ArrayList interceptors;

    public final LogSettings build() {
        return new LogSettings(this);
    }
}
