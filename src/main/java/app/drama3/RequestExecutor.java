/*
 * Sends one HTTP request asynchronously, with optional per-request timeouts. execute attaches a
 * body built from the TextRequestBody's media type and content to its request builder, then
 * chooses an HTTP client and enqueues the call. The result goes to the given k0_2 callback through
 * an AdTaskHandler. The timeout fields must be set before execute for them to take effect.
 */
package app.drama3;

import app.storage.HttpClientHolder.HttpCall;
import app.storage.HttpClientBuilder;
import app.storage.HttpClientHolder;
import app.storage.PreparedRequest;
import app.storage.RequestBuilder;
import app.storage.RequestContent;
import app.util.AdTaskHandler;

import com.moloco.sdk.internal.publisher.k0_2;

import java.util.concurrent.TimeUnit;

public final class RequestExecutor {
    public HttpCall call;
    public final TextRequestBody host;
    public PreparedRequest request;
    public long connectTimeoutMs;
    public long readTimeoutMs;
    public long writeTimeoutMs;

    public RequestExecutor(TextRequestBody builder) {
        this.host = builder;
    }

    public final void execute(k0_2 callback) {
        TextRequestBody host = this.host;
        RequestContent content = RequestContent.create(host.mediaType, host.content);
        RequestBuilder requestBuilder = (RequestBuilder) host.target;
        requestBuilder.setBody(content);
        PreparedRequest request = new PreparedRequest(requestBuilder);
        this.request = request;
        // When no timeout is set, the shared client from MediaAdapter is used as it is; setting
        // any one of them builds a derived client.
        if (connectTimeoutMs <= 0 && readTimeoutMs <= 0 && writeTimeoutMs <= 0) {
            call = ((HttpClientHolder) MediaAdapter.getInstance(null).target).newCall(request);
        } else {
            // Unset timeouts fall back to 10,000 ms and are written back to the fields. For
            // example, read 5,000 with the others at 0 gives connect 10,000, read 5,000 and write
            // 10,000, on this call and on later ones.
            if (connectTimeoutMs <= 0) connectTimeoutMs = 10_000;
            if (readTimeoutMs <= 0) readTimeoutMs = 10_000;
            if (writeTimeoutMs <= 0) writeTimeoutMs = 10_000;
            HttpClientHolder myClient = (HttpClientHolder) MediaAdapter.getInstance(null).target;
            HttpClientBuilder clientBuilder = myClient.newBuilder();
            clientBuilder.configured = true;
            clientBuilder.connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS);
            clientBuilder.readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS);
            clientBuilder.writeTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS);
            call = new HttpClientHolder(clientBuilder).newCall(request);
        }
        MediaAdapter adapter = MediaAdapter.getInstance(null);
        adapter.getClass();
        call.enqueue(new AdTaskHandler(21, adapter, callback));
    }
}
