/*
 * Immutable pair of available and total byte counts that compares and hashes by both values.
 */
package com.moloco.sdk.internal.utils;

public final class StorageInfo {
    public final long availableBytes;
    public final long totalBytes;

    public StorageInfo(long availableBytes, long totalBytes) {
        this.availableBytes = availableBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageInfo)) {
            return false;
        }
        StorageInfo other = (StorageInfo) obj;
        // Available bytes are compared first; a mismatch returns false without reading the totals.
        if (this.availableBytes != other.availableBytes) {
            return false;
        }
        return this.totalBytes == other.totalBytes;
    }

    @Override
    public final int hashCode() {
        // Example: availableBytes 1 and totalBytes 2 give 1 * 31 + 2 = 33, since Long.hashCode
        // folds the high and low 32 bits of each value.
        return Long.hashCode(this.totalBytes) + Long.hashCode(this.availableBytes) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StorageInfo(availableBytes=");
        sb.append(this.availableBytes);
        sb.append(", totalBytes=");
        return com.ss.ttvideoengine.a_2.l(sb, this.totalBytes, ')');
    }
}
