package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import adapter.AdapterConfiguration;

import androidx.media3.common.Format;

import mediacodec.CodecInfo;

// What a codec adapter is made from: the codec chosen, the formats, and where output goes. It is an
// AdapterConfiguration, so the adapter factories take it as well.
public final class CodecConfiguration extends AdapterConfiguration {
    public final Format format;

    public CodecConfiguration(Object codecInfo, MediaFormat mediaFormat, Format format, Surface surface, MediaCrypto crypto, Object loudnessControl) {
        super((CodecInfo) codecInfo, mediaFormat, surface, crypto, loudnessControl);
        this.format = format;
    }
}
