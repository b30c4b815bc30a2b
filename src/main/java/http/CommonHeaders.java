package http;

/**
 * Headers every request carries.
 */
public final class CommonHeaders {
    public static final Headers DEFAULT = new Headers(new String[]{"Accept-Charset", "UTF-8"});
}
