package app.accessibility;

import android.view.View;

// Small helpers for accessibility of views.
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    // Sets the description and has it announced for the view.
    public static void applyContentDescription(View view, CharSequence description) {
        view.setContentDescription(description);
        if (description != null) {
            view.announceForAccessibility(description);
        }
    }
}
