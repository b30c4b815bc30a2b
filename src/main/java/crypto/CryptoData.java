package crypto;

import android.media.MediaCodec;

/** The encryption data of one sample, in the platform's form for the codec. */
public final class CryptoData {
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();

    public MediaCodec.CryptoInfo getFrameworkCryptoInfo() {
        return frameworkInfo;
    }
}
