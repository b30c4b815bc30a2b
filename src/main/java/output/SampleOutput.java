package output;

// Where the samples and format of one track are written.
public interface SampleOutput {
    void format(Object format);

    void sampleData(Object data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
