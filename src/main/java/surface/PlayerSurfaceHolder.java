package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** The surface a player renders video to, and the player listeners to clear it from on release. */
public final class PlayerSurfaceHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<h5.PlayerListener> listeners = new CopyOnWriteArrayList<>();
}
