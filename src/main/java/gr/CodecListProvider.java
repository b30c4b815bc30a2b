package gr;

import android.media.MediaCodecInfo;

/**
 * The device's decoders.
 */
public interface CodecListProvider {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();
}
