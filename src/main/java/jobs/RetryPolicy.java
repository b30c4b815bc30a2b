package jobs;

// How the delay between retries of a job grows.
public enum RetryPolicy {
    EXPONENTIAL,
    LINEAR
}
