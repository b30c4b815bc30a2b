package output;

// Output of a track nobody reads: everything written is dropped.
public final class DiscardingOutput implements SampleOutput {
    @Override
    public void format(Object format) {
    }

    @Override
    public void sampleData(Object data, int length) {
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
    }
}
