package crashcore;

import java.util.concurrent.ConcurrentHashMap;

/** Process-wide record of crash directories still being written. */
public final class CrashRegistry {
    private static final CrashRegistry INSTANCE = new CrashRegistry();

    public final ConcurrentHashMap<String, Object> pendingFiles = new ConcurrentHashMap<>();

    private CrashRegistry() {
    }

    public static CrashRegistry getInstance() {
        return INSTANCE;
    }
}
