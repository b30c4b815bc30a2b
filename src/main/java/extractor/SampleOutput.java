package extractor;

/** Receives timed samples. */
public interface SampleOutput {
    void sampleData(long timeUs, Object data);
}
