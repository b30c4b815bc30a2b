package cancellation;

// Told when an operation is cancelled.
public interface CancelListener {
    void onCancel();
}
