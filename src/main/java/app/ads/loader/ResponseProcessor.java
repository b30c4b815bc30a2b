package app.ads.loader;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface ResponseProcessor {
    Object parseResponse(HttpURLConnection connection) throws IOException;
}
