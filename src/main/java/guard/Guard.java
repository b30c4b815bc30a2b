package guard;

// Argument checks.
public final class Guard {
    private Guard() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
