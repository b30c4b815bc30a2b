package app.bundling;

import android.os.Bundle;

/**
 * Rebuilds saved state from its Bundle.
 */
public interface BundleStateCreator {
    BundleState restoreState(Bundle bundle);
}
