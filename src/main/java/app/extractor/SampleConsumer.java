package app.extractor;

import app.core2.ByteScanner;

/** Takes the SEI/user data of one access unit at its presentation time. */
public interface SampleConsumer {
    void dispatchData(long timeUs, ByteScanner buffer);
}
