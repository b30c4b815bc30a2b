package payment;

/** Gets the code a purchase flow ended with, and its details. */
public interface PurchaseResultHandler {
    void onResult(int code, Object details);

    /** The presenter of the screen the flow was started from, or null. */
    default Object getPresenter() {
        return null;
    }
}
