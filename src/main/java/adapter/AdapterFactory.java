package adapter;

import java.io.IOException;

/** Creates the threaded codec adapter for a configuration. */
public interface AdapterFactory {
    media.ThreadedCodecAdapter createCodecAdapter(AdapterConfiguration configuration) throws IOException;
}
