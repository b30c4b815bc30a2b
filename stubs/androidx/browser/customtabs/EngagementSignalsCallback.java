// Stand-in for androidx.browser's engagement-signals callback (androidx.browser is not on the class path here): called members only.
package androidx.browser.customtabs;

import android.os.Bundle;

/**
 * Callback for the engagement signals of a custom tab session; each signal has an empty default.
 */
public interface EngagementSignalsCallback {
    default void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras) {
    }

    default void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras) {
    }

    default void onSessionEnded(boolean didUserInteract, Bundle extras) {
    }
}
