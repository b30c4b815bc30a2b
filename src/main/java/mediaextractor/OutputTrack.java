package mediaextractor;

// Where an extractor writes the samples and format of one track.
public interface OutputTrack {
    void format(Object format);

    void sampleData(Object data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
