/*
 * Inventory query result: purchase lists in a holder, or an error code.
 */
package app.tasks;

import app.ads4.MultiTypeHolder;

public interface InventoryListener {

    void onQueryError(int errorCode);

    void onQueryFinished(MultiTypeHolder usage);
}
