package modifiers;

import alignment.ContentAlignment;

public final class AlignmentValues {
    /** Content placed at the top-start corner. */
    public static final ContentAlignment contentAlignment = new ContentAlignment(-1f, -1f);
}
