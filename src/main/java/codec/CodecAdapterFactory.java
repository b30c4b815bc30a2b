package codec;

import java.io.IOException;

// Makes codec adapters.
public interface CodecAdapterFactory {
    CodecAdapter createCodecAdapter(CodecConfiguration configuration) throws IOException;
}
