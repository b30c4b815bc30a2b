package app.storage;

import java.io.IOException;

// Sees each request on its way out and may answer it, change it or pass it on.
public interface Interceptor {
    HttpResponse intercept(Chain chain) throws IOException;

    interface Chain {
        PreparedRequest request();

        HttpResponse proceed(PreparedRequest request) throws IOException;
    }
}
