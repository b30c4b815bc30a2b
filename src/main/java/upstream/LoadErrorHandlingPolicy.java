package upstream;

/**
 * How many times a failed load is retried and after how long.
 */
public interface LoadErrorHandlingPolicy {
    int getMinimumLoadableRetryCount(int dataType);
}
