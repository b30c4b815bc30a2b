package subtitle;

/** Which cues a subtitle parser outputs: all of them, or only those from a start time on. */
public final class OutputOptions {
    public final long startTimeUs;
    public final boolean outputAllCues;

    public OutputOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
