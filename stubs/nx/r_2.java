// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package nx;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** F inflates the rest of input into output when it is zlib data. */
public final class r_2 {
    private r_2() {
    }

    /** True when the whole rest of input inflated into output, whose limit then marks its end. */
    public static boolean F(l_2 input, l_2 output, Inflater inflater) {
        int bytesLeft = input.a();
        if (bytesLeft <= 0) {
            return false;
        }
        if (output.a.length < bytesLeft) {
            output.a = Arrays.copyOf(output.a, bytesLeft * 2);
        }
        inflater.setInput(input.a, input.b_4, bytesLeft);
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(output.a, outputSize, output.a.length - outputSize);
                if (inflater.finished()) {
                    output.c = outputSize;
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == output.a.length) {
                    output.a = Arrays.copyOf(output.a, output.a.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
