package purchasecallback;

/**
 * A listener that serves a screen during a purchase flow; it names no calls of its own.
 */
public interface PurchaseCallback {
}
