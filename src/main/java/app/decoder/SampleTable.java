package app.decoder;

/** The sample rate and count of a table of fixed-duration samples. */
public final class SampleTable {
    public final long sampleRate;
    public final long sampleCount;

    public SampleTable(long sampleRate, long sampleCount) {
        this.sampleRate = sampleRate;
        this.sampleCount = sampleCount;
    }
}
