package tj;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import xh.OwnerListener;

/** A texture view's surface texture and the surface made from it, with the owners drawn into it. */
public class TextureSurfaceHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<OwnerListener> listeners = new CopyOnWriteArrayList<>();
}
