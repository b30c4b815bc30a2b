package content;

import http.Headers;

/** Body of an outgoing request; headers() gives the headers the content itself adds. */
public abstract class OutgoingContent {
    public Headers headers() {
        return null;
    }
}
