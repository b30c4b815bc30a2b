package tracking;

/**
 * Reads numbers from text, null when the text is not one.
 */
public final class Values {
    private Values() {
    }

    public static Long toLong(String value) {
        try {
            return Long.valueOf(value.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Integer toInt(String value) {
        try {
            return Integer.valueOf(value.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
