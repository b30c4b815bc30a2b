package storage;

/**
 * Total and free bytes of a storage volume.
 */
public final class StorageStats {
    public final long totalBytes;
    public final long availableBytes;

    public StorageStats(long totalBytes, long availableBytes) {
        this.totalBytes = totalBytes;
        this.availableBytes = availableBytes;
    }
}
