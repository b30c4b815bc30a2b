package app.transport;

import transport.RequestBuilder;
import transport.RequestManager2;

/** The transport reports are sent through, with the request context it sends them in. */
public final class ConnectionHolder {
    public final RequestBuilder requestBuilder;

    public ConnectionHolder(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public final void send(Object event, Object callback) {
        RequestManager2.getInstance().dispatcher.dispatch(requestBuilder, 1);
    }
}
