package app.diagnostics;

public final class Preconditions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
