package crashflags;

// Process-wide crash state: set once a crash happened while handling an earlier crash.
public final class CrashFlags {
    public static volatile boolean crashAfterCrash;

    private CrashFlags() {
    }
}
