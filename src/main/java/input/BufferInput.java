package input;

import java.nio.ByteBuffer;

/**
 * An input buffer handed to a decoder.
 */
public class BufferInput {
    public ByteBuffer buffer;
    public long timeUs;
}
