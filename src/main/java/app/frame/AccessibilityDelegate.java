package app.frame;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityManager;
import java.util.Collections;
import java.util.List;

/**
 * Follows the accessibility state of a view's window: the enabled accessibility services, kept up
 * to date by the two listeners while the view is attached, and a pending check the owner posts on
 * handler.
 */
public class AccessibilityDelegate {
    public final AccessibilityManager accessibilityManager;
    public List<AccessibilityServiceInfo> enabledServices;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable checkRunnable;
    public final AccessibilityManager.AccessibilityStateChangeListener enabledStateListener;
    public final AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;

    public AccessibilityDelegate(Context context, Runnable checkRunnable) {
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.checkRunnable = checkRunnable;
        this.enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        this.enabledStateListener = enabled -> refreshServices(enabled);
        this.touchExplorationListener = enabled -> refreshServices(accessibilityManager.isEnabled());
    }

    private void refreshServices(boolean enabled) {
        enabledServices = enabled
                ? accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                : Collections.emptyList();
    }
}
