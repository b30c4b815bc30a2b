package app.media2;

/**
 * Represents the location where markup is applied.
 */
public enum MarkupLocation {
    /**
     * A plain enum with no key, unlike the key-bearing enums in this package.
     */
    DocumentStart,
    DocumentEnd,
    InlineTag,
    Runtime
}
