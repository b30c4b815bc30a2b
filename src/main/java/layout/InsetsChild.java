package layout;

import graphics.EdgeInsets;

/** A child that reads the window insets its dispatcher hands down, and refreshes on a change. */
public class InsetsChild {
    public EdgeInsets visibleInsets = EdgeInsets.NONE;
    public EdgeInsets ignoringInsets = EdgeInsets.NONE;
    public final Runnable onRefresh;

    public InsetsChild(Runnable onRefresh) {
        this.onRefresh = onRefresh;
    }

    public void refresh() {
        if (onRefresh != null) {
            onRefresh.run();
        }
    }
}
