package nativeview;

import android.content.Context;
import android.widget.FrameLayout;

// The media area of a native ad: image or video of the ad's media data.
public class NativeMediaView extends FrameLayout {
    public Object nativeMediaData;
    public boolean videoLoading;
    public int state;

    public NativeMediaView(Context context) {
        super(context);
    }

    public void updateState(int state) {
        this.state = state;
    }

    // The video file is ready; it shows once a player is attached.
    public void showVideo() {
        updateState(2);
    }
}
