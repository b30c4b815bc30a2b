package app.storage;

// A request ready to be sent, under its short name; a is its URL.
public class u0_2 extends PreparedRequest {
    public final HttpUrl a;

    public u0_2(RequestBuilder builder) {
        super(builder);
        this.a = url;
    }

    @Override
    public String toString() {
        return "Request{method=" + method + ", url=" + url + "}";
    }
}
