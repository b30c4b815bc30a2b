package adload;

/** Told the outcome of an ad request. */
public interface AdRequestListener {
    void onError(AdLoadError error);

    void onResult(String str, AdResponse response);
}
