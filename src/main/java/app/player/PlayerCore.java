package app.player;

import android.content.Context;
import android.widget.FrameLayout;

import app.adsdk.AdSdkUtils;

/**
 * The player under a playback controller: it keeps what is loaded or preloaded, the container the
 * picture goes to, the play/pause state, position, speed and volume.
 */
public class PlayerCore {
    public final Context context;
    public boolean preloadMode;
    public AdSdkUtils preloadItem;
    public AdSdkUtils loadedItem;
    public String positionKey;
    public String preloadReason;
    public FrameLayout container;
    public boolean paused;
    public boolean released;
    public long positionMs;
    public float volume = 1f;
    public float speed = 1f;
    public boolean looping;

    public PlayerCore(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPreloadMode(boolean preloadMode) {
        this.preloadMode = preloadMode;
    }

    /** A released core takes no more items, and an item must be given. */
    public boolean canPreload(AdSdkUtils item) {
        return !released && item != null;
    }

    public void preload(AdSdkUtils item, String reason) {
        this.preloadItem = item;
        this.preloadReason = reason;
    }

    /**
     * Loads the item to play, starting at the position stored under posKey. A released core takes
     * no more items; a preload of the same item is used up by the load.
     */
    public void load(AdSdkUtils item, String posKey) {
        if (released || item == null) {
            return;
        }
        this.loadedItem = item;
        this.positionKey = posKey;
        if (preloadItem == item) {
            preloadItem = null;
            preloadReason = null;
        }
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void seekTo(float positionMs) {
        this.positionMs = Math.max(0L, (long) positionMs);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    public void attachContainer(FrameLayout container) {
        this.container = container;
    }

    public void release() {
        released = true;
        preloadItem = null;
        container = null;
    }
}
