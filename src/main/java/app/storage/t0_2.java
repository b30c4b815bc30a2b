package app.storage;

// The request builder under its short name.
public class t0_2 extends RequestBuilder {
    public t0_2() {
    }

    // Sets the URL.
    public t0_2 i(String url) {
        url(url);
        return this;
    }

    // Makes it a GET request.
    public t0_2 c() {
        get();
        return this;
    }

    // Adds a header.
    public t0_2 a(String name, String value) {
        addHeader(name, value);
        return this;
    }

    // Makes it a POST request with the given form body.
    public t0_2 g(e0_2 body) {
        method("POST", body.bytes());
        header("Content-Type", e0_2.CONTENT_TYPE);
        return this;
    }
}
