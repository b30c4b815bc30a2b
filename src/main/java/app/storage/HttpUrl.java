package app.storage;

import java.net.MalformedURLException;
import java.net.URL;

// An http or https URL.
public final class HttpUrl {
    public final String url;

    HttpUrl(String url) {
        this.url = url;
    }

    public UrlBuilder newBuilder() {
        return new UrlBuilder().parse(null, url);
    }

    public URL toUrl() {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return url;
    }
}
