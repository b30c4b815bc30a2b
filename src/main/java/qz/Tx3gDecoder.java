package qz;

import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.tx3g.Tx3gParser;

import java.util.List;

/** Decodes tx3g (3GPP timed text) samples, styled by the format's initialization data. */
public final class Tx3gDecoder extends SimpleSubtitleDecoder implements jz.SubtitleDecoder {
    private final Tx3gParser parser;

    public Tx3gDecoder(List<byte[]> initializationData) {
        super("Tx3gDecoder");
        parser = new Tx3gParser(initializationData);
    }

    @Override
    protected Subtitle decode(byte[] data, int length, boolean reset) {
        if (reset) {
            parser.reset();
        }
        return parser.parseToLegacySubtitle(data, 0, length);
    }
}
