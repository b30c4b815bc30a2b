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

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }
}
