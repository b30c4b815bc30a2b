package mediaview;

import android.content.Context;
import android.widget.FrameLayout;

import nativead.NativeMediaData;

/** Shows a native ad's image or, once downloaded, its video. state 1: image shown. */
public class MediaView extends FrameLayout {
    public NativeMediaData nativeMediaData;
    public boolean videoLoading;
    public int state;

    public MediaView(Context context) {
        super(context);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void showVideo() {
        setState(2);
    }
}
