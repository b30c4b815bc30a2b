package jobs;

// A unit of work that can be cancelled.
public interface Job {
    boolean isActive();

    void cancel();
}
