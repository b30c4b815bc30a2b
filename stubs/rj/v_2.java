// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package rj;

/**
 * Adjusts sample timestamps: b is the offset added to them, c the last adjusted timestamp
 * (-9223372036854775807 while unset); c() is the first sample timestamp to use when none is set.
 */
public class v_2 {
    public long b = -9223372036854775807L;
    public long c = -9223372036854775807L;
    private final long firstSampleTimestampUs;

    public v_2(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public synchronized long c() {
        return firstSampleTimestampUs == Long.MAX_VALUE ? -9223372036854775807L : firstSampleTimestampUs;
    }
}
