package wo;

import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.pgs.PgsParser;

/** Decodes PGS (Blu-ray bitmap) subtitle samples. */
public final class MessagingServiceState extends SimpleSubtitleDecoder implements jz.SubtitleDecoder {
    private final PgsParser parser = new PgsParser();
    public final int kind;

    public MessagingServiceState(int kind) {
        super("PgsDecoder");
        this.kind = kind;
    }

    @Override
    protected Subtitle decode(byte[] data, int length, boolean reset) {
        if (reset) {
            parser.reset();
        }
        return parser.parseToLegacySubtitle(data, 0, length);
    }
}
