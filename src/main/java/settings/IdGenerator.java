package settings;

/** Holds the app events flush behavior code (2: explicit flush only). */
public final class IdGenerator {
    private static volatile int flushBehavior = 1;

    private IdGenerator() {
    }

    public static int getFlushBehavior() {
        return flushBehavior;
    }

    public static void setFlushBehavior(int behavior) {
        flushBehavior = behavior;
    }
}
