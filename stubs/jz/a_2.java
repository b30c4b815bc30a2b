// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package jz;

import java.util.List;

/** Cues with the time they start and how long they last, in microseconds. */
public final class a_2 {
    public final List<?> cues;
    public final long startTimeUs;
    public final long durationUs;

    public a_2(List<?> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
