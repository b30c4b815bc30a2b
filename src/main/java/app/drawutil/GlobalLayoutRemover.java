/*
 * Detaches a OneShotDrawListener from the view's tree observer on the next global layout pass, so
 * the draw listener is removed outside the onDraw callback that registered this remover.
 */
package app.drawutil;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OneShotDrawListener listener;
    public final View view;

    public GlobalLayoutRemover(OneShotDrawListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnDrawListener(listener);
    }
}
