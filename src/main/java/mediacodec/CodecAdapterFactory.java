package mediacodec;

import java.io.IOException;

import playback.AsyncCodecAdapter;

/** Creates an asynchronous codec adapter for a configuration. */
public interface CodecAdapterFactory {
    AsyncCodecAdapter createCodec(CodecConfiguration configuration) throws IOException;
}
