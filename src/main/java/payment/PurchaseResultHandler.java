package payment;

/** Gets the code a purchase flow ended with, and its details. */
public interface PurchaseResultHandler {
    void onResult(int code, Object details);
}
