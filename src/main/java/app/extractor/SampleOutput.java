package app.extractor;

import app.core2.ByteScanner;

/** A track that receives sample bytes and, once a sample is complete, its metadata. */
public interface SampleOutput {
    void sampleData(ByteScanner data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
