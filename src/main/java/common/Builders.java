package common;

// StringBuilder helpers.
public final class Builders {
    private Builders() {
    }

    public static StringBuilder startingWith(String text) {
        return new StringBuilder(text);
    }
}
