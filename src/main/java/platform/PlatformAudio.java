package platform;

import android.media.AudioFormat;
import android.os.Build;

/** What the platform's audio stack supports. */
public final class PlatformAudio {
    private PlatformAudio() {
    }

    /** The first API level that can play the encoding. */
    public static int minSdkForEncoding(int encoding) {
        switch (encoding) {
            case AudioFormat.ENCODING_E_AC3_JOC:
            case AudioFormat.ENCODING_AC4:
                return Build.VERSION_CODES.P;
            case AudioFormat.ENCODING_OPUS:
                return Build.VERSION_CODES.S;
            case AudioFormat.ENCODING_DTS_HD:
            case AudioFormat.ENCODING_DOLBY_TRUEHD:
                return Build.VERSION_CODES.M;
            default:
                return Build.VERSION_CODES.LOLLIPOP;
        }
    }

    /** The output channel mask for the channel count, or 0 when there is none. */
    public static int channelMaskFor(int channelCount) {
        switch (channelCount) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return AudioFormat.CHANNEL_OUT_STEREO;
            case 3:
                return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4:
                return AudioFormat.CHANNEL_OUT_QUAD;
            case 5:
                return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6:
                return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7:
                return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8:
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            default:
                return 0;
        }
    }
}
