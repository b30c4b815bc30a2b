package video;

import android.content.Context;
import android.os.Handler;

/**
 * Settings of a video renderer; it may be built only once.
 */
public final class VideoRendererBuilder {
    public final Context context;
    public Object codecSelector;
    public long joiningTimeMs;
    public Handler eventHandler;
    public Object eventListener;
    public int maxDroppedFrames;
    public boolean built;

    public VideoRendererBuilder(Context context) {
        this.context = context;
    }
}
