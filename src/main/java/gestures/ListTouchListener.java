package gestures;

import android.view.MotionEvent;
import android.view.View;

import com.telterel.activities.DRSearchActivity;

/**
 * Touching the list hides the keyboard; the touch itself goes on to the list.
 */
public final class ListTouchListener implements View.OnTouchListener {
    public final DRSearchActivity activity;
    public final int id;

    public ListTouchListener(DRSearchActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.hideKeyboard();
        }
        return false;
    }
}
