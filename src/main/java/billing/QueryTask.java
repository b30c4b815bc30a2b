package billing;

import android.content.Context;

/**
 * Runs after a purchase-history query; kind 1 is the subscription query of the tracker.
 */
public final class QueryTask implements Runnable {
    public final BillingVersion billingVersion;
    public final Context context;
    public final int kind;
    public boolean done;

    public QueryTask(BillingVersion billingVersion, Context context, int kind) {
        this.billingVersion = billingVersion;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.done = true;
    }
}
