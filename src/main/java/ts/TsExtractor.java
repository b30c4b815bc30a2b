package ts;

import app.core2.TimestampAdjuster;
import app.media.cues.SubtitleParserFactory;
import extractor.Extractor;

/** Extractor for MPEG transport streams. */
public final class TsExtractor implements Extractor {
    public final int mode;
    public final int flags;
    public final SubtitleParserFactory subtitleParserFactory;
    public final TimestampAdjuster timestampAdjuster;
    public final PayloadReaderFactory payloadReaderFactory;

    public TsExtractor(int mode, int flags, SubtitleParserFactory subtitleParserFactory,
            TimestampAdjuster timestampAdjuster, PayloadReaderFactory payloadReaderFactory) {
        this.mode = mode;
        this.flags = flags;
        this.subtitleParserFactory = subtitleParserFactory;
        this.timestampAdjuster = timestampAdjuster;
        this.payloadReaderFactory = payloadReaderFactory;
    }
}
