package checks;

// Argument checks.
public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
