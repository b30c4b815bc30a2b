package httpmodel;

/** An HTTP request method. */
public final class HttpMethod {
    public static final HttpMethod Get = new HttpMethod("GET");
    public static final HttpMethod Post = new HttpMethod("POST");

    public final String value;

    public HttpMethod(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
