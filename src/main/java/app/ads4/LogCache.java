/*
 * Lazily created singleton over one static list of logs. snapshot copies the list under the
 * instance lock, so later changes to logs do not affect the returned list.
 */
package app.ads4;

import app.lifecycle.AppLogger2;

import java.util.ArrayList;
import java.util.LinkedList;

public final class LogCache {
    public static volatile LogCache instance;
    public static final LinkedList logs;

    static {
        String tag = AppLogger2.tag;
        logs = new LinkedList();
    }

    public static LogCache getInstance() {
        if (instance == null) {
            synchronized (LogCache.class) {
                if (instance == null) {
                    instance = new LogCache();
                }
            }
        }
        return instance;
    }

    public final synchronized ArrayList snapshot() {
        return new ArrayList(logs);
    }
}
