/*
 * Carries one long value and an int mode, and lends that value to whichever callback interface the
 * caller invokes: a pager event post, a metrics-window read from the database, a log message, a
 * feed request by category, or a media loader log line. Both fields are final, and only get()
 * branches on the mode.
 */
package com.ss.mediakit.downloader;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import app.core2.ActionCallback;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.ss.mediakit.medialoader.AVMDLLog;

import pangle.shortplay.FeedAction;
import pangle.shortplay.FeedCallback;
import ixdatra.FeedListener;
import pangle.shortplay.PangleDramaProvider;

import pager.PagerEventTask;
import pager.PagerHost;
import pager.PagerState;
import pager.PagerView;

import java.util.Collections;

import metrics.MetricsWindow;

import app.ads4.MultiTypeHolder;

import formatting.AdTypes;

import logging.MessageSupplier;

import ref.Holder;

import storage.DatabaseFunction;

public final class b_2 implements AVMDLLog.LogMessageSupplier, FeedAction, MessageSupplier, ActionCallback, DatabaseFunction {
    public final int b;
    public final long c;

    public b_2(long value, int mode) {
        this.b = mode;
        this.c = value;
    }

    public b_2(PangleDramaProvider pangleDramaProvider, long value) {
        this.b = 2;
        this.c = value;
    }

    @Override // app.core2.ActionCallback
    public void invoke(Object obj) {
        PagerState pagerState = (PagerState) obj;
        PagerHost pagerHost = pagerState.host;
        // Only the host's current page reacts. A stale state is ignored, and a missing holder or
        // handler drops the event silently.
        if (pagerState.equals(pagerHost.current)) {
            Holder holder = pagerHost.holder;
            if (holder != null) {
                PagerView pagerView = (PagerView) holder.value;
                // The view is flagged before the task is posted, so it is set even when the holder
                // has no handler.
                pagerView.notified = true;
                MultiTypeHolder multiTypeHolder = pagerView.eventHolder;
                Handler handler = (Handler) multiTypeHolder.handler;
                if (handler != null) {
                    handler.post(new PagerEventTask(multiTypeHolder, this.c));
                }
            }
        }
    }

    @Override // storage.DatabaseFunction
    public Object apply(Object obj) {
        long windowEnd = this.c;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // Reads the first row of the state table only. The stored upload time becomes the window
        // start and c becomes the window end.
        Cursor cursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            cursor.moveToNext();
            long lastUploadMs = cursor.getLong(0);
            cursor.close();
            return new MetricsWindow(lastUploadMs, windowEnd);
        } catch (Throwable throwable) {
            cursor.close();
            throw throwable;
        }
    }

    @Override // logging.MessageSupplier
    public Object supplyMessage() {
        return AdTypes.wrap(this.c, "reschedule init request (", ")");
    }

    @Override // pangle.shortplay.FeedAction
    public void load(FeedCallback feedCallback) {
        // Requests the feed for the single category c, passing 1 and 800 as the paging arguments.
        // The listener hands the results to the callback.
        PSSDK.requestFeedListByCategoryIds(Collections.singletonList(Long.valueOf(this.c)), null, 1, 800, new FeedListener(feedCallback));
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public String get() {
        // Mode 0 formats through AVMDLDownLoadTask.a. Every other mode, including the 2 set by the
        // provider constructor, uses AVMDLDownLoadTask.d.
        switch (this.b) {
            case 0:
                return AVMDLDownLoadTask.a(this.c);
            default:
                return AVMDLDownLoadTask.d(this.c);
        }
    }
}
