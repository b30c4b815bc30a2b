package app.storage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

// A small HTTP client over HttpURLConnection.
public class HttpClientHolder {
    // One request, sent when executed.
    public static final class HttpCall {
        public final HttpClientHolder client;
        public final PreparedRequest request;

        HttpCall(HttpClientHolder client, PreparedRequest request) {
            this.client = client;
            this.request = request;
        }

        public HttpResponse execute() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) request.url.toUrl().openConnection();
            try {
                connection.setConnectTimeout(client.connectTimeoutMs);
                connection.setReadTimeout(client.readTimeoutMs);
                connection.setRequestMethod(request.method);
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (request.body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.body);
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
                ResponseBody body = ResponseBody.of(connection.getContentType(), data);
                return new HttpResponse(request, code, connection.getResponseMessage(), body, System.currentTimeMillis());
            } finally {
                connection.disconnect();
            }
        }
    }

    public int connectTimeoutMs = 10_000;
    public int readTimeoutMs = 10_000;

    public HttpClientHolder() {
    }

    public HttpCall newCall(PreparedRequest request) {
        return new HttpCall(this, request);
    }
}
