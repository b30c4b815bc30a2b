// Stand-in for the Tencent LiteAV player SDK (not served here): called members only.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

public class TXVodPlayer {
    // Event code the SDK reports when a play request fails.
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    public final Context context;
    private ITXVodPlayListener listener;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    // The player engine is not present, so a play request fails at once.
    public int startVodPlay(Object playInfoParams) {
        if (listener != null) {
            listener.onPlayEvent(this, PLAY_ERR_NET_DISCONNECT, new Bundle());
        }
        return -1;
    }

    // Nothing plays without the engine, so the position and length stay at zero seconds.
    public float getCurrentPlaybackTime() {
        return 0f;
    }

    public float getDuration() {
        return 0f;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }
}
