package licenseui;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays the price options out in a line. LinearLayoutManager keeps no context, so none is needed.
 */
public final class UpgradeLayoutManager extends LinearLayoutManager {
    public UpgradeLayoutManager(int orientation, boolean reverseLayout) {
        super(null, orientation, reverseLayout);
    }

    /** The option list sits inside a scrolling page, so it does not scroll by itself. */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
