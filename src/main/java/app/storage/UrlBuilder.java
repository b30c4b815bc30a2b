package app.storage;

import android.net.Uri;

// Builds an HttpUrl: parses a URL (relative to a base when one is given) and adds query
// parameters.
public final class UrlBuilder {
    private Uri.Builder builder;

    // Throws IllegalArgumentException for anything that is not an http or https URL.
    public UrlBuilder parse(HttpUrl base, String input) {
        String resolved = input;
        if (base != null && !input.contains("://")) {
            resolved = base.toUrl().toString().replaceAll("/+$", "") + "/" + input.replaceAll("^/+", "");
        }
        Uri uri = Uri.parse(resolved);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme) || uri.getHost() == null || uri.getHost().isEmpty()) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https': " + input);
        }
        builder = uri.buildUpon();
        return this;
    }

    public UrlBuilder addQueryParameter(String name, String value) {
        builder.appendQueryParameter(name, value);
        return this;
    }

    public HttpUrl build() {
        return new HttpUrl(builder.build().toString());
    }
}
