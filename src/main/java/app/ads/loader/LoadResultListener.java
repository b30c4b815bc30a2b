package app.ads.loader;

public interface LoadResultListener {
    void onSuccess(Object value);

    void onError(ErrorResult networkError);
}
