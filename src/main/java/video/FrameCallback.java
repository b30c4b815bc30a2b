package video;

import android.view.Choreographer;

/**
 * A frame callback re-posted on every vsync while active.
 */
public abstract class FrameCallback implements Choreographer.VsyncCallback {
    public final Choreographer choreographer;

    protected FrameCallback(Choreographer choreographer) {
        this.choreographer = choreographer;
    }
}
