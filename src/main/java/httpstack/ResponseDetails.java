package httpstack;

import org.chromium.net.UrlResponseInfo;

/**
 * The response a redirect or a read belongs to.
 */
public final class ResponseDetails {
    public final UrlResponseInfo info;

    public ResponseDetails(UrlResponseInfo info) {
        this.info = info;
    }
}
