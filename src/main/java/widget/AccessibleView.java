package widget;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

/** A view that follows touch exploration (TalkBack) while it is attached. */
public class AccessibleView extends View {
    public final AccessibilityManager accessibilityManager;
    public AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;

    public AccessibleView(Context context) {
        super(context);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
