package player;

/**
 * Plays one on-demand item and keeps its start, stall and fallback state.
 */
public class VodPlayerController {
    public Object item;
    public Object listener;
    public Object player;
    public Object playInfoParams;
    public int stallCount;
    public long startedAtMs;
    public boolean fallbackTried;
    public boolean finishPlayback;
    public boolean startedByPreloadedUrl;
}
