// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamStatus;
import java.io.RandomAccessFile;

public final class ProgressiveMediaFileDataSource {
    public final String url;
    public final StreamProvider streamProvider;
    public final boolean isStreaming;
    public boolean failed;
    public RandomAccessFile randomAccessFile;
    public long bytesRemaining;

    public ProgressiveMediaFileDataSource(String url, StreamProvider streamProvider, boolean isStreaming) {
        this.url = url;
        this.streamProvider = streamProvider;
        this.isStreaming = isStreaming;
    }

    public StreamStatus streamStatus(String url) {
        return (StreamStatus) streamProvider.getStream(url);
    }

    public interface StreamProvider {
        Object getStream(String url);
    }
}
