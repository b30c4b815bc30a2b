package jobs;

// A task waiting to run.
public interface PendingTask extends Runnable {
}
