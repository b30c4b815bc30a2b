package app.notification;

import android.os.Bundle;

/**
 * Options passed along with an activity-result launch.
 */
public final class LayerBlock {
    public final Bundle options;

    public LayerBlock(Bundle options) {
        this.options = options;
    }

    public final Bundle toBundle() {
        return this.options;
    }
}
