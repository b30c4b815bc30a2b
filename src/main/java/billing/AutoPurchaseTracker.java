package billing;

/**
 * Logs in-app purchases automatically; the crash guard keys its failures by this class.
 */
public final class AutoPurchaseTracker {
    private AutoPurchaseTracker() {
    }
}
