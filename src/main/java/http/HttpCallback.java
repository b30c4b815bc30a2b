package http;

import java.io.IOException;

import app.storage.HttpResponse;

public interface HttpCallback {
    void onResponse(Call call, HttpResponse response);

    void onFailure(Call call, IOException e);
}
