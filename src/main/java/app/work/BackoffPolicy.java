package app.work;

public enum BackoffPolicy {
    EXPONENTIAL,
    LINEAR
}
