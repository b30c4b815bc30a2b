package adapter;

import java.io.IOException;

import media.ThreadedCodecAdapter;

/** Creates a codec adapter that queues input on its own thread. */
public interface AdapterFactory {
    ThreadedCodecAdapter createCodecAdapter(AdapterConfiguration configuration) throws IOException;
}
