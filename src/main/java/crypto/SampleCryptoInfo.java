package crypto;

import android.media.MediaCodec;

/** The encryption data of one sample, in the platform's form for the codec. */
public final class SampleCryptoInfo {
    public final MediaCodec.CryptoInfo platformInfo = new MediaCodec.CryptoInfo();
}
