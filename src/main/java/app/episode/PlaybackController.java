package app.episode;

import app.adsdk.AdSdkUtils;
import app.lifecycle.AppLogger2;
import app.player.PlayerCore;

/**
 * Plays episodes on one player core and remembers which one is current.
 */
public final class PlaybackController {
    public static final AppLogger2 LOG = new AppLogger2("PlaybackController");
    public final PlayerCore core;
    public final PlayerCore player;
    public Object listener;
    public AdSdkUtils currentItem;
    public AdSdkUtils pendingItem;
    public String currentKey;
    public boolean playing;
    public boolean released;

    public PlaybackController(PlayerCore core) {
        this.core = core;
        this.player = core;
    }

    public final boolean isPlaying(int episode, String fullKey) {
        AdSdkUtils item = this.currentItem;
        return this.playing && !this.released && item != null && item.getVersion() == episode
                && fullKey != null && fullKey.equals(item.getFullKey());
    }

    public final void load(AdSdkUtils item, String posKey) {
        this.released = false;
        this.pendingItem = null;
        this.currentItem = item;
        this.currentKey = posKey;
        this.playing = true;
        this.core.load(item, posKey);
    }
}
