/*
 * Stores a byte range (offset c, length d), a priority and one object, and serves two callbacks.
 * invoke treats the object as player position info and reports a cancelled load to a
 * PlayerListener, while get treats it as a media loader request and builds a log line from all
 * four values.
 */
package com.ss.mediakit.downloader;

import app.core2.ActionCallback;

import com.ss.mediakit.medialoader.AVMDLLog;

import analytics.PlayerListener;
import app.player.PlayerPositionInfo;

public final class d_2 implements AVMDLLog.LogMessageSupplier, ActionCallback {
    public final long c;
    public final long d;
    public final Object e;
    public final int b;

    public d_2(long offset, long length, AVMDLRequest request, int priority) {
        this.c = offset;
        this.d = length;
        this.e = request;
        this.b = priority;
    }

    public d_2(PlayerPositionInfo playerPositionInfo, int priority, long offset, long length) {
        this.e = playerPositionInfo;
        this.b = priority;
        this.c = offset;
        this.d = length;
    }

    @Override // app.core2.ActionCallback
    public void invoke(Object obj) {
        // This cast assumes the player-position constructor was used; an AVMDLRequest here would
        // throw ClassCastException.
        PlayerPositionInfo playerPositionInfo = (PlayerPositionInfo) this.e;
        ((PlayerListener) obj).onLoadCanceled(playerPositionInfo, this.b, this.c, this.d);
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public String get() {
        AVMDLRequest request = (AVMDLRequest) this.e;
        int priority = this.b;
        return AVMDLHttpExcutor.a(this.c, this.d, request, priority);
    }
}
