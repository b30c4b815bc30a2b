package connection;

import java.util.Map;

/** Process-wide holder of the connection settings: cache folder, bound service and the last report made. */
public final class ConnectionHolder {
    private static volatile ConnectionHolder instance;

    public Object cacheDir;
    public Object service;
    public Map<?, ?> lastParams;
    public long lastReportTime;

    public static ConnectionHolder getInstance() {
        if (instance == null) {
            synchronized (ConnectionHolder.class) {
                if (instance == null) {
                    instance = new ConnectionHolder();
                }
            }
        }
        return instance;
    }

    /** Records the parameters of a report and when it was made. */
    public synchronized void report(Map<?, ?> params, long time) {
        lastParams = params;
        lastReportTime = time;
    }
}
