package strings;

/** Builds short texts by appending parts to a builder. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** "prefix min middle max suffix", left open for the caller to append the last value. */
    public static StringBuilder buildProgressLog(int min, int max, String prefix, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(min);
        builder.append(middle);
        builder.append(max);
        builder.append(suffix);
        return builder;
    }
}
