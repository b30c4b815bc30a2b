package adresult;

/** Told of a successful result. */
public interface SuccessListener {
    void onSuccess(Object result);
}
