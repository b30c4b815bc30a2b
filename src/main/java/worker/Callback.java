package worker;

/** Told how an asynchronous step ended. */
public interface Callback {
    void onSuccess(Object result);

    void onFailure(Object error);
}
