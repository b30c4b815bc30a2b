package streamio;

public final class PoolLimits {
    /** Upper bound of bytes kept in the shared buffer pool. */
    public static final int maxTotalSize = 1 << 20;
}
