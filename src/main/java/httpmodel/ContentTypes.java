package httpmodel;

/** Content types the app sends. */
public final class ContentTypes {
    public static final String binary = "application/octet-stream";
    public static final String json = "application/json";

    private ContentTypes() {}
}
