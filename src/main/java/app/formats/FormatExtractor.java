package app.formats;

import app.extraction.MediaExtractor;

/**
 * Extractor of ISO base media (MP4) streams: they start with a box whose type is "ftyp".
 */
public final class FormatExtractor implements MediaExtractor {
    @Override
    public boolean sniff(byte[] header) {
        return header != null && header.length >= 8
                && header[4] == 'f' && header[5] == 't' && header[6] == 'y' && header[7] == 'p';
    }
}
