package lz;

import java.util.List;

import jz.SubtitleDecoder;

/** Decoder for DVB subtitles; its initialization data holds the composition and ancillary page ids. */
public class LyricsDecoder implements SubtitleDecoder {
    public final List<byte[]> initializationData;

    public LyricsDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
