package core;

import com.telrazo.activities.VDFeedbackActivity;

/**
 * When the keyboard opens on the feedback screen, scrolls the form so the focused field stays in
 * view.
 */
public final class KeyboardVisibilityCallback {
    public final VDFeedbackActivity activity;
    public final int id;

    public KeyboardVisibilityCallback(VDFeedbackActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    public void onVisibilityChanged(boolean visible) {
        if (visible && activity.getCurrentFocus() != null) {
            android.view.View focused = activity.getCurrentFocus();
            activity.scrollView.post(() -> activity.scrollView.smoothScrollTo(0, focused.getBottom()));
        }
    }
}
