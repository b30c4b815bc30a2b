package app.core2;

import android.net.Uri;

import java.util.Locale;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Media number and stream helpers: time units, clamping, PCM sizes, content types and inflating. */
public final class ZlibUtil {
    public static final String TAG = "Util";

    private ZlibUtil() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long constrain(long value, long min, long max) {
        return clamp(value, min, max);
    }

    /** C.TIME_UNSET (Long.MIN_VALUE + 1) and C.TIME_END_OF_SOURCE (Long.MIN_VALUE) pass through. */
    public static long usToMs(long timeUs) {
        return (timeUs == Long.MIN_VALUE + 1 || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }

    public static long msToUs(long timeMs) {
        return (timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }

    public static long toMillis(long timeUs) {
        return usToMs(timeUs);
    }

    public static long samplesToDuration(int sampleRate, long sampleCount) {
        return sampleCount * 1000000L / sampleRate;
    }

    /** Bytes per sample of a PCM encoding (C.ENCODING_* values). */
    public static int getBytesPerSample(int encoding) {
        switch (encoding) {
            case 3: // 8 bit
                return 1;
            case 2: // 16 bit
            case 268435456: // 16 bit big endian
                return 2;
            case 21: // 24 bit
            case 1342177280: // 24 bit big endian
                return 3;
            case 4: // float
            case 22: // 32 bit
            case 1610612736: // 32 bit big endian
                return 4;
            default:
                throw new IllegalArgumentException("Unsupported encoding " + encoding);
        }
    }

    /** 0 DASH, 1 smooth streaming, 2 HLS, 4 other (the C.CONTENT_TYPE_* values). */
    public static int inferContentType(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return 4;
        }
        String p = path.toLowerCase(Locale.US);
        if (p.endsWith(".mpd")) {
            return 0;
        }
        if (p.endsWith(".m3u8")) {
            return 2;
        }
        if (p.endsWith(".ism") || p.endsWith(".isml") || p.endsWith(".ism/manifest") || p.endsWith(".isml/manifest")) {
            return 1;
        }
        return 4;
    }

    /**
     * Inflates input's unread bytes into output (grown as needed). Returns false when the data is
     * not a complete zlib stream.
     */
    public static boolean inflate(ByteScanner input, ByteScanner output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        if (output.data.length < input.bytesLeft()) {
            output.ensureCapacity(2 * input.bytesLeft());
        }
        if (inflater == null) {
            inflater = new Inflater();
        }
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(output.data, outputSize, output.data.length - outputSize);
                if (inflater.finished()) {
                    output.reset(output.data, outputSize);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == output.data.length) {
                    output.ensureCapacity(output.data.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
