package work;

/** A unit of work run once, on a background thread. */
public interface PendingWork {
    void execute() throws Exception;
}
