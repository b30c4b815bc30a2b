package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.media3.common.Format;

// What a codec adapter is made from: the codec chosen, the formats, and where output goes.
public final class CodecConfiguration {
    public final Object codecInfo;
    public final MediaFormat mediaFormat;
    public final Format format;
    public final Surface surface;
    public final MediaCrypto crypto;
    public final Object loudnessControl;

    public CodecConfiguration(Object codecInfo, MediaFormat mediaFormat, Format format, Surface surface, MediaCrypto crypto, Object loudnessControl) {
        this.codecInfo = codecInfo;
        this.mediaFormat = mediaFormat;
        this.format = format;
        this.surface = surface;
        this.crypto = crypto;
        this.loudnessControl = loudnessControl;
    }
}
