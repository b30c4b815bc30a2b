/*
 * Touch listener for a RecyclerView that asks the parent view not to intercept touches once a
 * gesture begins on the list. It never consumes an event itself.
 */
package app.slider;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

public final class DisallowInterceptTouchListener implements d1_2 {
    public final int type;

    public DisallowInterceptTouchListener(int type) {
        this.type = type;
    }

    private final void ignoreInterceptRequest(MotionEvent event) {}

    private final void ignoreTouch(MotionEvent event) {}

    @Override
    public final boolean a(RecyclerView view, MotionEvent event) {
        // Stop the parent from intercepting once a gesture starts on the list.
        switch (type) {
            case 0:
                // Action 0 is MotionEvent.ACTION_DOWN, so the request is made once per gesture, on
                // its first event.
                if (event.getAction() == 0) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returns false for every event, so this listener never claims the gesture.
                return false;
            default:
                if (event.getAction() == 0) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        int type = this.type;
    }
}
