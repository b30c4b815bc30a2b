package events;

import androidx.media3.exoplayer.source.d0_2;
import androidx.media3.exoplayer.source.h0_2;
import androidx.media3.exoplayer.source.y_2;

import java.io.IOException;

/** Told that a media source's load failed. */
public interface SourceEventListener {
    void onLoadError(int windowIndex, h0_2 mediaPeriodId, y_2 loadEventInfo, d0_2 mediaLoadData, IOException error, boolean wasCanceled);
}
