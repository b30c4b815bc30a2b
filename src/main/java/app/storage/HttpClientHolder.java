package app.storage;

import app.chain.RealInterceptorChain;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

// A small HTTP client over HttpURLConnection.
public class HttpClientHolder {
    // Runs the enqueued calls of every client.
    private static final ExecutorService DISPATCHER = Executors.newCachedThreadPool();

    // One request, sent when executed or enqueued; it runs the client's interceptors first.
    public static final class HttpCall implements Call {
        public final HttpClientHolder client;
        public final PreparedRequest request;
        private final EventListener eventListener;
        private final AtomicBoolean executed = new AtomicBoolean();
        private volatile boolean canceled;
        private volatile HttpURLConnection connection;

        HttpCall(HttpClientHolder client, PreparedRequest request) {
            this.client = client;
            this.request = request;
            this.eventListener = client.eventListenerFactory != null ? client.eventListenerFactory.create(this) : null;
        }

        @Override
        public PreparedRequest request() {
            return request;
        }

        @Override
        public HttpResponse execute() throws IOException {
            if (!executed.compareAndSet(false, true)) {
                throw new IllegalStateException("Already Executed");
            }
            if (eventListener != null) {
                eventListener.callStart(this);
            }
            try {
                HttpResponse response = new RealInterceptorChain(this, client.interceptors, 0, request).proceed(request);
                if (eventListener != null) {
                    eventListener.callEnd(this);
                }
                return response;
            } catch (IOException e) {
                if (eventListener != null) {
                    eventListener.callFailed(this, e);
                }
                throw e;
            }
        }

        // Runs the call on a worker thread; a call longer than the client's call timeout fails
        // with an InterruptedIOException.
        @Override
        public void enqueue(final Callback callback) {
            DISPATCHER.execute(new Runnable() {
                @Override
                public void run() {
                    HttpResponse response;
                    try {
                        response = executeWithinCallTimeout();
                    } catch (IOException e) {
                        callback.onFailure(HttpCall.this, e);
                        return;
                    }
                    try {
                        callback.onResponse(HttpCall.this, response);
                    } catch (IOException e) {
                        callback.onFailure(HttpCall.this, e);
                    }
                }
            });
        }

        private HttpResponse executeWithinCallTimeout() throws IOException {
            if (client.callTimeoutMs <= 0) {
                return execute();
            }
            java.util.concurrent.Future<HttpResponse> future = DISPATCHER.submit(this::execute);
            try {
                return future.get(client.callTimeoutMs, TimeUnit.MILLISECONDS);
            } catch (java.util.concurrent.TimeoutException e) {
                cancel();
                future.cancel(true);
                throw new InterruptedIOException("timeout");
            } catch (java.util.concurrent.ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof IOException) {
                    throw (IOException) cause;
                }
                throw new IOException(cause);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException("interrupted");
            }
        }

        @Override
        public void cancel() {
            canceled = true;
            HttpURLConnection current = connection;
            if (current != null) {
                current.disconnect();
            }
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        // Sends request over the network, after the interceptors.
        public HttpResponse sendOverNetwork(PreparedRequest request) throws IOException {
            if (canceled) {
                throw new IOException("Canceled");
            }
            long sentAt = System.currentTimeMillis();
            HttpURLConnection connection = (HttpURLConnection) request.url.toUrl().openConnection();
            this.connection = connection;
            try {
                connection.setConnectTimeout(client.connectTimeoutMs);
                connection.setReadTimeout(client.readTimeoutMs);
                connection.setRequestMethod(request.method);
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (request.body != null) {
                    connection.setDoOutput(true);
                    if (request.body.contentType() != null && !request.headers.containsKey("Content-Type")) {
                        connection.setRequestProperty("Content-Type", request.body.contentType().toString());
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        request.body.writeTo(out);
                    }
                }
                int code = connection.getResponseCode();
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                byte[] data = new byte[0];
                if (in != null) {
                    try (InputStream stream = in) {
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        byte[] chunk = new byte[8192];
                        int n;
                        while ((n = stream.read(chunk)) != -1) {
                            buffer.write(chunk, 0, n);
                        }
                        data = buffer.toByteArray();
                    }
                }
                List<String> namesAndValues = new ArrayList<>();
                for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                    if (field.getKey() == null) {
                        continue;
                    }
                    for (String value : field.getValue()) {
                        namesAndValues.add(field.getKey());
                        namesAndValues.add(value);
                    }
                }
                ResponseBody body = ResponseBody.of(connection.getContentType(), data);
                HttpResponse response = new HttpResponse(request, Protocol.HTTP_1_1, connection.getResponseMessage(), code, null,
                        new http.Headers(namesAndValues.toArray(new String[0])), body, null, null, null, null,
                        sentAt, System.currentTimeMillis(), null, ResponseUtil.EMPTY_RESPONSE);
                if (eventListener != null) {
                    eventListener.responseHeadersEnd(this, response);
                }
                return response;
            } finally {
                connection.disconnect();
            }
        }
    }

    public int connectTimeoutMs = 10_000;
    public int readTimeoutMs = 10_000;
    public int writeTimeoutMs = 10_000;
    public long callTimeoutMs;
    public final List<Interceptor> interceptors;
    public final EventListenerFactory eventListenerFactory;

    public HttpClientHolder() {
        interceptors = Collections.emptyList();
        eventListenerFactory = null;
    }

    public HttpClientHolder(HttpClientBuilder builder) {
        connectTimeoutMs = builder.connectTimeoutMs;
        readTimeoutMs = builder.readTimeoutMs;
        writeTimeoutMs = builder.writeTimeoutMs;
        callTimeoutMs = builder.callTimeoutMs;
        interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        eventListenerFactory = builder.eventListenerFactory;
    }

    // Settings to derive another client from this one.
    public HttpClientBuilder newBuilder() {
        return new HttpClientBuilder(this);
    }

    public HttpCall newCall(PreparedRequest request) {
        return new HttpCall(this, request);
    }
}
