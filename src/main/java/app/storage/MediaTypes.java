package app.storage;

// Parses media types.
public final class MediaTypes {
    private MediaTypes() {
    }

    // Throws IllegalArgumentException when the text is no "type/subtype" media type.
    public static ContentType parse(String mediaType) {
        return new ContentType(mediaType);
    }

    public static RegexHolder toMediaType(String mediaType) {
        return parse(mediaType);
    }
}
