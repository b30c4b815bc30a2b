package app.ads.loader;

public interface NetworkCallback {
    void onSuccess(Object result);

    void onError(NetworkError networkError);
}
