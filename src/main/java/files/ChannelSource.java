package files;

import java.nio.channels.ReadableByteChannel;

/** Gives a channel to read from. */
public interface ChannelSource {
    ReadableByteChannel openChannel() throws java.io.IOException;
}
