package checks;

// Checks of provided values.
public final class Preconditions {
    private Preconditions() {
    }

    // A provider must not give null.
    public static <T> T checkProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
