package workops;

/**
 * Cancels background work by id.
 */
public final class WorkCanceller {
    public interface Target {
        void cancelWork(String id);
    }

    public static void cancel(Object target, String id) {
        if (target instanceof Target) {
            ((Target) target).cancelWork(id);
        }
    }
}
