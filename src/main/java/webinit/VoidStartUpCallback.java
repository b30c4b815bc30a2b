package webinit;

// Told when a start-up step that gives no value has finished.
public interface VoidStartUpCallback {
    void onSuccess(Void result);
}
