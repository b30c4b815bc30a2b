package com.bumptech.glide;

/**
 * Framework helpers. a_5 is the framework's process-wide state, set once the framework is set up;
 * j() tells whether it is.
 */
public class f_2 {
    /** The framework state: c holds the app's lifecycle hook. */
    public static final class Framework {
        public final Object c;

        public Framework(Object c) {
            this.c = c;
        }
    }

    public static volatile Framework a_5;

    /** The width (dp) of a size packed with width float bits in the high half. */
    public static float i(long packedSize) {
        return Float.intBitsToFloat((int) (packedSize >> 32));
    }

    /** The height (dp) of a size packed with height float bits in the low half. */
    public static float g(long packedSize) {
        return Float.intBitsToFloat((int) packedSize);
    }

    /** The url a request reads, with surrounding blanks dropped; null stands for none, the empty url. */
    public static String f(String url) {
        return url == null ? "" : url.trim();
    }

    public static boolean j() {
        return a_5 != null;
    }
}
