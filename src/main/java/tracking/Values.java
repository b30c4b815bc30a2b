package tracking;

/**
 * Reads numbers from text, null when the text is not one.
 */
public final class Values {
    private Values() {
    }

    public static Long toLong(Object value) {
        try {
            return Long.valueOf(value.toString().trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Integer toInt(Object value) {
        try {
            return Integer.valueOf(value.toString().trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
