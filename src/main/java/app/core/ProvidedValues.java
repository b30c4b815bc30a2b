package app.core;

/** Checks on values handed out by the providers. */
public final class ProvidedValues {
    private ProvidedValues() {
    }

    /** Returns value; a provider may not hand out null. */
    public static <T> T check(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
