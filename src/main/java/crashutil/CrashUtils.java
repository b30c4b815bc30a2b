package crashutil;

public final class CrashUtils {
    /** True when the throwable or one of its causes is an OutOfMemoryError. */
    public static boolean isOutOfMemory(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof OutOfMemoryError) {
                return true;
            }
        }
        return false;
    }
}
