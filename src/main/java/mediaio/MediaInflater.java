package mediaio;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class MediaInflater {
    /**
     * Inflates the rest of input into output (grown as needed); false when the data is not a
     * complete deflate stream.
     */
    public static boolean inflate(MediaByteReader input, MediaByteReader output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        byte[] buffer = output.data.length < input.bytesLeft() ? new byte[input.bytesLeft() * 2] : output.data;
        inflater.setInput(input.data, input.position, input.bytesLeft());
        int total = 0;
        try {
            while (true) {
                total += inflater.inflate(buffer, total, buffer.length - total);
                if (inflater.finished()) {
                    output.reset(buffer, total);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (total == buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
