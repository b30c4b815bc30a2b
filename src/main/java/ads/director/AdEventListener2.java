/*
 * Callbacks for one ad's lifecycle; only onAdFinished must be implemented, the rest are no-ops.
 */
package ads.director;

import android.os.Bundle;

public interface AdEventListener2 {
    default void onAdStarted() {
    }

    default void onAdClicked() {
    }

    default void onAdImpression() {
    }

    void onAdFinished();

    default Bundle getExtras() {
        return null;
    }
}
