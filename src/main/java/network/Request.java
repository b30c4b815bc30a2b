package network;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An HTTP request of a given kind (14 is a plain GET of the URL), with its headers. send() makes
 * it off the calling thread; the response is read and dropped, as a tracking request needs.
 */
public final class Request {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final String url;
    public final int kind;
    public final Map<String, String> headers = new HashMap<>();

    public Request(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    public void send() {
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    while (in.read(buffer) != -1) {
                        // drained
                    }
                }
            } catch (Exception e) {
                android.util.Log.w("Request", "Request failed: " + url, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
