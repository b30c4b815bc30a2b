package tasks;

/** Retries an operation when run. */
public interface RetryTask extends Runnable {
}
