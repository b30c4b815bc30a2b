/*
 * Reports the outcome of TikTok SDK setup and logs the milliseconds elapsed since startTime. It
 * runs the flush task on both success and failure, so queued events are released either way.
 * startTime must come from SystemClock.elapsedRealtime for the logged durations to be correct.
 */
package app.analytics2;

import android.os.SystemClock;

import com.tiktok.TikTokBusinessSdk;

public final class TikTokInitCallback implements TikTokBusinessSdk.TTInitCallback {

    public final long startTime;
    public final EventFlushTask flushTask;

    public TikTokInitCallback(long startTime, EventFlushTask flushTask) {
        this.startTime = startTime;
        this.flushTask = flushTask;
    }

    @Override
    public void fail(int code, String msg) {
        TikTokTrackHandler.log.error("Fail to initialize TikTok SDK, takes "+(SystemClock.elapsedRealtime() - this.startTime)+"ms, errorCode: "+code+", msg: "+msg, null);
        this.flushTask.run();
    }

    @Override
    public void success() {
        TikTokTrackHandler.log.debug("TikTok SDK initialized, takes "+(SystemClock.elapsedRealtime() - this.startTime)+"ms");
        // On success the queue is flushed before TikTokBusinessSdk.startTrack is called.
        this.flushTask.run();
        TikTokBusinessSdk.startTrack();
    }

}
