// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package a0;

/** String helpers. */
public final class r_2 {
    private r_2() {
    }

    /** The builder's text followed by value and suffix. */
    public static String o(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Sets the built format on the track output. */
    public static void B(y4.r_2 builder, v5.c0_2 trackOutput) {
        trackOutput.format(builder.build());
    }
}
