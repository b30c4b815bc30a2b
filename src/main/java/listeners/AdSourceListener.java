package listeners;

import androidx.media3.exoplayer.source.d0_2;

import app.dispatch3.MediaPeriodId;
import app.dispatch3.WindowInfo;

import java.io.IOException;

/** Told that a load of an ad media source failed. */
public interface AdSourceListener {
    void onLoadError(int windowIndex, WindowInfo windowInfo, MediaPeriodId mediaPeriodId, d0_2 mediaLoadData, IOException error, boolean wasCanceled);
}
