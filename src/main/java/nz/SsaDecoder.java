package nz;

import java.util.List;

import jz.SubtitleDecoder;

/** Decoder for SSA/ASS subtitles; its initialization data holds the format line and header. */
public class SsaDecoder implements SubtitleDecoder {
    public final List<byte[]> initializationData;

    public SsaDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
