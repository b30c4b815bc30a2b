package work;

/** Told when a work run ends, and whether it asked to be rescheduled. */
public interface CompletionListener {
    void onWorkDone(Object id, boolean reschedule);
}
