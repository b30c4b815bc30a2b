package formatting;

/** Builds text from parts. */
public final class BuilderOutlines {
    private BuilderOutlines() {
    }

    /** Appends the parts to the builder and gives the whole text. */
    public static String appendAndClose(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
