package gr;

import android.media.MediaCodecInfo;

/**
 * The device's decoders.
 */
public interface CodecListProvider {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();

    /** Whether the codec for the feature runs in software only. */
    boolean isSoftwareOnly(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    /** Whether the codec for mimeType offers the feature. */
    boolean supportsSecurePlayback(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
