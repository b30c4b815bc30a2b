package alignment;

/**
 * Named alignments; corner is the top-end corner.
 */
public final class ContentAlignments {
    public static final ContentAlignment corner = new ContentAlignment(1f, -1f);
}
