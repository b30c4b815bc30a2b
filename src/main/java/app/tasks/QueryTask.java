/*
 * Posted runnable that ends a product-details request without calling Play. In this package kind 0
 * follows a null client and kind 2 follows an empty product list, so the first surfaces as an
 * error and the second as a completed, empty price result.
 */
package app.tasks;

import java.util.HashMap;

import app.status.StatusSink;
import config.ConfigReader2;

/**
 * kind 0/1 report a query error (code 6); otherwise delivers an empty price map.
 */
public final class QueryTask implements Runnable {

    public final ConfigReader2 holder;
    public final int kind;

    public QueryTask(ConfigReader2 holder, int which) {
        this.kind = which;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 1:
                ((StatusSink) holder.store).reportError(6);
                break;
            default:
                holder.onPricesQueried(new HashMap<>());
                break;
        }
    }
}
