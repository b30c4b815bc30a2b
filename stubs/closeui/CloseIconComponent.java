// Stand-in for the close button composable of the Moloco ad renderer (not served here): called members only.
package closeui;

import uicore.ComposableFunction;

public final class CloseIconComponent {
    private CloseIconComponent() {
    }

    // Ads are never rendered here, so there is no close button to compose.
    public static ComposableFunction create(Object alignment, Object margin, Object background, Object iconColor,
            Object textColor, Object button, Object kind, Object listener, Object composer) {
        return null;
    }
}
