package nativead;

import android.net.Uri;

/**
 * The media of a native ad: the video file once it is cached.
 */
public class NativeMediaDataImpl implements NativeMediaData {
    public Uri videoUri;
}
