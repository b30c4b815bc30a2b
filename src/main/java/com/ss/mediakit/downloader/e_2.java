/*
 * Bundles an int mode b, an int c and a payload object d. Each callback casts d to the type it
 * expects and uses c as an id, index or reason. The mode chooses the branch in request and invoke,
 * while perform, supplyMessage and get ignore it. Both constructors fill the same fields and
 * differ only in argument order. A caller must therefore pair each mode with the payload type its
 * branch casts to, or a ClassCastException follows.
 */
package com.ss.mediakit.downloader;

import android.view.View;

import androidx.media3.exoplayer.source.p_2;

import app.core2.ActionCallback;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ss.mediakit.medialoader.AVMDLLog;

import playback.PlayerCore;
import playback.TimelineHolder;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;

import j.drama.play.jowosdk.sdk.JOWOSdk;

import java.util.ArrayList;
import java.util.Collections;

import entries.Entry;
import entries.EntryState;
import entries.IndexListener;

import callbacks.EntryCallback;

import blocks.BlockType;

import records.EntryRecord;

import options.OptionViewHolder;

import media.MediaEntry;
import media.MediaListener;

import player.MediaItemInfo;
import player.PlaybackListener;

import app.drama.Requester;

import logging.MessageSupplier;

import views.ViewCommand;

public final class e_2 implements AVMDLLog.LogMessageSupplier, Requester, ActionCallback, MessageSupplier, EntryCallback, ViewCommand, OptionViewHolder {
    public final int b;
    public final int c;
    public final Object d;

    public e_2(int index, Object payload, int mode) {
        this.b = mode;
        this.c = index;
        this.d = payload;
    }

    @Override // app.drama.Requester
    public void request(p_2 callback) {
        switch (this.b) {
            case 1:
                // Mode 1 fetches by a one-element tag id list holding c. The String payload and
                // the callback are wrapped in a p_2 with code 11.
                JOWOSdk.requestFeedListByTagIds(1, 1000, new ArrayList(Collections.singletonList(Integer.valueOf(this.c))), new p_2(11, (String) this.d, callback));
                return;
            default:
                // Any other mode fetches by block id c and wraps the BlockType payload with code
                // 13. Both branches pass 1 and 1000 as the leading arguments.
                JOWOSdk.requestFeedListByBlockId(1, 1000, this.c, new p_2(13, (BlockType) this.d, callback));
                return;
        }
    }

    @Override
    public boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.d;
        // Returns true whatever e does with c, so the view command always reports itself handled.
        sideSheetBehavior.e(this.c);
        return true;
    }

    @Override // app.core2.ActionCallback
    public void invoke(Object obj) {
        // Modes 3 and 4 forward to a PlaybackListener, modes 6 and 7 to an IndexListener, and
        // every other mode to a MediaListener.
        switch (this.b) {
            case 3:
                TimelineHolder timelineHolder = (TimelineHolder) this.d;
                int timelineReason = this.c;
                PlaybackListener timelineListener = (PlaybackListener) obj;
                int timelineFlags = PlayerCore.stateFlags;
                timelineListener.onTimelineChanged(timelineHolder.timeline, timelineReason);
                return;
            case 4:
                MediaItemInfo mediaItemInfo = (MediaItemInfo) this.d;
                int transitionReason = this.c;
                PlaybackListener transitionListener = (PlaybackListener) obj;
                int transitionFlags = PlayerCore.stateFlags;
                transitionListener.onMediaItemTransition(mediaItemInfo, transitionReason);
                return;
            case 6:
                // Mode 6 reports only the index c to the listener.
                EntryRecord entryRecord = (EntryRecord) this.d;
                EntryState entryState = entryRecord.state;
                ((IndexListener) obj).onIndex(this.c);
                return;
            case 7:
                ((IndexListener) obj).onEntryAtIndex((Entry) this.d, this.c);
                return;
            default:
                ((MediaListener) obj).onMediaItemTransition((MediaEntry) this.d, this.c);
                return;
        }
    }

    @Override // logging.MessageSupplier
    public Object supplyMessage() {
        return AdResponseAdProcessCallback.f(this.c, (AdResponse) this.d);
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public String get() {
        // Hands the response payload and c to AVMDLResponse.c, which produces the log text.
        return AVMDLResponse.c((AVMDLResponse) this.d, this.c);
    }

    public e_2(Object payload, int index, int mode) {
        this.b = mode;
        this.d = payload;
        this.c = index;
    }
}
