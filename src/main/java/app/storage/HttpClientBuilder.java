package app.storage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

// Settings of an HttpClientHolder: timeouts, interceptors and the event listener factory.
public class HttpClientBuilder {
    public int connectTimeoutMs = 10_000;
    public int readTimeoutMs = 10_000;
    public int writeTimeoutMs = 10_000;
    // Bound on a whole call; 0 means none.
    public long callTimeoutMs;
    public final List<Interceptor> interceptors = new ArrayList<>();
    public EventListenerFactory eventListenerFactory;
    // Set when the settings were changed from those of the client they were copied from.
    public boolean configured;

    public HttpClientBuilder() {
    }

    HttpClientBuilder(HttpClientHolder client) {
        connectTimeoutMs = client.connectTimeoutMs;
        readTimeoutMs = client.readTimeoutMs;
        writeTimeoutMs = client.writeTimeoutMs;
        callTimeoutMs = client.callTimeoutMs;
        interceptors.addAll(client.interceptors);
        eventListenerFactory = client.eventListenerFactory;
    }

    // The bound on a whole call, in milliseconds.
    public HttpClientBuilder setTimeout(long timeoutMs) {
        callTimeoutMs = timeoutMs;
        return this;
    }

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        connectTimeoutMs = toMillis(timeout, unit);
        return this;
    }

    public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
        readTimeoutMs = toMillis(timeout, unit);
        return this;
    }

    public HttpClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        writeTimeoutMs = toMillis(timeout, unit);
        return this;
    }

    public HttpClientBuilder addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public HttpClientHolder build() {
        return new HttpClientHolder(this);
    }

    private static int toMillis(long timeout, TimeUnit unit) {
        long millis = unit.toMillis(timeout);
        if (millis < 0 || millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout out of range: " + timeout + " " + unit);
        }
        return (int) millis;
    }
}
