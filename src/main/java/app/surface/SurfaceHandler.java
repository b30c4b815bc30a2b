package app.surface;

import android.view.Surface;

/** The surface a playback session renders to, released with the session. */
public final class SurfaceHandler {
    public Surface surface;

    public void release() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
