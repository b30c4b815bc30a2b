package ky;

import android.os.Handler;

import rx.MediaInflater;

/** Hands video renderer events to the listener on the listener's handler. */
public class VideoEventDispatcher {
    public final Handler handler;
    public final MediaInflater listener;

    public VideoEventDispatcher(Handler handler, MediaInflater listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
