package http;

import java.io.IOException;

import app.storage.HttpResponse;

/** Told the outcome of a call; as a callback of an enqueued call it hears of it the same way. */
public interface HttpCallback extends app.storage.Callback {
    void onResponse(Call call, HttpResponse response);

    void onFailure(Call call, IOException e);

    @Override
    default void onResponse(app.storage.Call call, HttpResponse response) {
        onResponse((Call) call, response);
    }

    @Override
    default void onFailure(app.storage.Call call, IOException e) {
        onFailure((Call) call, e);
    }
}
