package app.motion;

import android.view.MotionEvent;

/** A platform motion event handed to pointer processing. */
public final class MotionInput {
    public final MotionEvent motionEvent;

    public MotionInput(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }
}
