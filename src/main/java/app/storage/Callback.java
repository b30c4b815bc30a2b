package app.storage;

import java.io.IOException;

// Told the outcome of an enqueued call, on the worker thread.
public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, HttpResponse response) throws IOException;
}
