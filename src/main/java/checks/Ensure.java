package checks;

// Checks of results that must hold.
public final class Ensure {
    private Ensure() {
    }

    public static void isTrue(boolean value) {
        if (!value) {
            throw new IllegalStateException("Expected true");
        }
    }
}
