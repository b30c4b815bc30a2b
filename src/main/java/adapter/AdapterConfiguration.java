package adapter;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import mediacodec.CodecInfo;

/** What a codec adapter is created with: the codec, its input format, output surface and crypto. */
public class AdapterConfiguration {
    public final CodecInfo codecInfo;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;
    public final Object loudnessControl;

    public AdapterConfiguration(CodecInfo codecInfo, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto, Object loudnessControl) {
        this.codecInfo = codecInfo;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
        this.loudnessControl = loudnessControl;
    }
}
