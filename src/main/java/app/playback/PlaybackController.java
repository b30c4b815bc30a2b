package app.playback;

import app.adsdk.AdSdkUtils;
import app.lifecycle.AppLogger2;
import app.player.PlayerCore;

/**
 * Drives one player core for a playback session: which episode is playing or preloading, and
 * whether the core was released. player is the core itself, for direct speed/volume/loop calls.
 */
public final class PlaybackController {
    public static final AppLogger2 LOG = new AppLogger2("PlaybackController");

    public final PlayerCore core;
    public final PlayerCore player;
    public Object listener;
    public AdSdkUtils currentItem;
    public AdSdkUtils pendingItem;
    public boolean playing;
    public boolean released;

    public PlaybackController(PlayerCore core) {
        this.core = core;
        this.player = core;
    }

    /** Starts the episode item at the position stored under posKey. */
    public void load(AdSdkUtils item, String posKey) {
        LOG.debug("[player] load ep=" + item.getVersion() + ", key=" + posKey);
        released = false;
        currentItem = item;
        if (pendingItem != null && pendingItem.getFullKey().equals(item.getFullKey())
                && pendingItem.getVersion() == item.getVersion()) {
            pendingItem = null;
        }
        core.load(item, posKey);
        playing = true;
    }

    /** Whether episode ep of the drama under fullKey is the one playing now. */
    public boolean isPlaying(int ep, String fullKey) {
        return playing && !released && currentItem != null && currentItem.getVersion() == ep
                && currentItem.getFullKey().equals(fullKey);
    }

    public void setVolume(float volume) {
        core.setVolume(volume);
    }

    /** Stops reporting to the session that owned this controller. */
    public void unbind() {
        listener = null;
    }
}
