package app.storage;

// The media type under the name the SDK's request code uses.
public final class ContentType extends RegexHolder {
    ContentType(String mediaType) {
        super(mediaType);
    }
}
