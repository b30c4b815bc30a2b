package texture;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * A texture-backed surface and the players drawing on it.
 */
public class TextureSurfaceHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final List<Listener> listeners = new ArrayList<>();

    public static final class Listener {
        public final androidx.media3.common.Player player;

        public Listener(androidx.media3.common.Player player) {
            this.player = player;
        }
    }
}
