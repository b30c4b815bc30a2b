package app.storage;

import java.io.IOException;

// One HTTP request, sent at most once: now (execute) or on a worker thread (enqueue).
public interface Call extends http.Call {
    PreparedRequest request();

    HttpResponse execute() throws IOException;

    void enqueue(Callback callback);

    void cancel();

    boolean isCanceled();
}
