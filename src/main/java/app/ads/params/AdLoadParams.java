package app.ads.params;

import android.os.Bundle;

/**
 * Parameters of one ad load: the placement and its extras.
 */
public final class AdLoadParams {
    public final String placement;
    public final Bundle extras;

    public AdLoadParams(String placement, Bundle extras) {
        this.placement = placement;
        this.extras = extras;
    }
}
