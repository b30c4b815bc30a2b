package app.insets;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

// Applies window insets to a view, asks for them again on attach and follows insets animations.
public class InsetsAnimationListener extends WindowInsetsAnimation.Callback
        implements View.OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {

    public WindowInsets lastInsets;

    public InsetsAnimationListener() {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        lastInsets = insets;
        return insets;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, java.util.List<WindowInsetsAnimation> runningAnimations) {
        lastInsets = insets;
        return insets;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
