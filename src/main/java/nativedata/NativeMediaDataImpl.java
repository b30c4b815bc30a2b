package nativedata;

import android.net.Uri;

import vast.VastRequest;

/** Media of a native ad: the downloaded video file and the VAST request it came from. */
public class NativeMediaDataImpl {
    public Uri videoFileUri;
    public VastRequest vastRequest;
}
