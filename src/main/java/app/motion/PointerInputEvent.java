package app.motion;

import android.view.MotionEvent;

/** The input event behind a pointer event: the motion event it was converted from. */
public final class PointerInputEvent {
    public final MotionEvent motionEvent;

    public PointerInputEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }
}
