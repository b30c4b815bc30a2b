package mediacodec;

/** What an asynchronous codec is created and configured with. */
public final class CodecConfiguration {
    public final Object codecInfo;
    public final Object mediaFormat;
    public final Object surface;
    public final Object crypto;
    public final Object loudnessControl;

    public CodecConfiguration(Object codecInfo, Object mediaFormat, Object surface, Object crypto, Object loudnessControl) {
        this.codecInfo = codecInfo;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
        this.loudnessControl = loudnessControl;
    }
}
