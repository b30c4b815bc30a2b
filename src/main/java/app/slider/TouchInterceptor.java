package app.slider;

import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a slider's swipes to the slider: while a finger is down on its pages, the parents may not
 * intercept. Kind 0 is the horizontal slider, 1 the vertical one.
 */
public class TouchInterceptor implements RecyclerView.OnItemTouchListener {
    public final int kind;

    public TouchInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        ViewParent parent = rv.getParent();
        if (parent != null) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                parent.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
