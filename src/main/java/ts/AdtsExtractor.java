package ts;

import extractor.Extractor;

/** Extractor for ADTS audio streams. */
public final class AdtsExtractor implements Extractor {
    public final int flags;

    public AdtsExtractor(int flags) {
        this.flags = flags;
    }
}
