package playback;

import output.SampleOutput;

/**
 * The samples of one track as they are written: the latest format, the sample bytes (data) and
 * the time and flags of the last sample.
 */
public class SampleBuffer implements SampleOutput {
    public java.nio.ByteBuffer data;
    public long timeUs;
    public int flags;
    public Object format;

    @Override
    public void format(Object format) {
        this.format = format;
    }

    /** Appends length bytes of data (a byte array or a buffer) to the sample bytes. */
    @Override
    public void sampleData(Object data, int length) {
        byte[] bytes = new byte[length];
        if (data instanceof byte[]) {
            System.arraycopy((byte[]) data, 0, bytes, 0, length);
        } else if (data instanceof java.nio.ByteBuffer) {
            ((java.nio.ByteBuffer) data).get(bytes, 0, length);
        } else {
            return;
        }
        java.nio.ByteBuffer current = this.data;
        int existing = current == null ? 0 : current.position();
        if (current == null || current.remaining() < length) {
            java.nio.ByteBuffer grown = java.nio.ByteBuffer.allocate(Math.max(existing + length, existing * 2));
            if (current != null) {
                current.flip();
                grown.put(current);
            }
            current = grown;
        }
        current.put(bytes);
        this.data = current;
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        this.timeUs = timeUs;
        this.flags = flags;
    }
}
