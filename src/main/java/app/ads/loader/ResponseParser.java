package app.ads.loader;

import java.io.IOException;
import java.net.HttpURLConnection;

/** Turns the response of an open connection into the request's result. */
public interface ResponseParser {
    Object parse(HttpURLConnection urlConnection) throws IOException;
}
