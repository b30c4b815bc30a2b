package player;

import app.lifecycle.AppLogger2;
import com.tencent.rtmp.TXVodPlayer;

/**
 * Plays one on-demand item and keeps its start, stall and fallback state.
 */
public class VodPlayerController {
    public static final AppLogger2 log = new AppLogger2("VodPlayerController");

    public Item item;
    public Listener listener;
    public TXVodPlayer player;
    public Object playInfoParams;
    public int stallCount;
    public long startedAtMs;
    public boolean fallbackTried;
    public boolean startedByPreloadedUrl;

    /** How an item appears in the log. */
    public static String describe(Item item) {
        return item == null ? "item=null" : "item=" + item + ", offline=" + item.isOffline();
    }

    /**
     * Ends the play after an error it cannot recover from: the player stops and clears its last
     * frame. reason is 1 for an offline (downloaded) item and 2 for an online one.
     */
    public void finishPlayback(int reason) {
        if (player != null) {
            player.stopPlay(true);
        }
    }

    /** The item being played. */
    public interface Item {
        boolean isOffline();
    }

    /** Told how the play of an item goes. */
    public interface Listener {
        void onPlayBegin(Item item);

        void onPlayEnd(Item item, boolean endedEarly);

        void onLoading(Item item);

        void onStall(Item item, int stallCount);

        void onProgress(Item item, int progressMs, int durationMs);
    }
}
