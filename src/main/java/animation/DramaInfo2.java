package animation;

import app.adsdk.AdSdkUtils;
import app.playback2.PlaybackListener;

/**
 * Listener of the thumbnail preview's player session; kind 18 is owned by VideoThumbnailView and
 * carries the request sequence it was made for.
 */
public final class DramaInfo2 implements PlaybackListener {
    public final Object owner;
    public final int requestSeq;
    public final int kind;

    public DramaInfo2(Object owner, int requestSeq, int kind) {
        this.owner = owner;
        this.requestSeq = requestSeq;
        this.kind = kind;
    }

    @Override
    public void onPromoted(AdSdkUtils item) {
    }
}
