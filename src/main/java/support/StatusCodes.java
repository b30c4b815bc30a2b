package support;

/**
 * Status constants numbered from 1: valuesOf gives them in order and ordinalOf their position.
 */
public final class StatusCodes {
    private StatusCodes() {
    }

    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinalOf(int status) {
        if (status == 0) {
            throw new NullPointerException();
        }
        return status - 1;
    }
}
