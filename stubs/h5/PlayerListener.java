// Stand-in for an obfuscated media player library class (not served here): called members only.
package h5;

/** A listener of one player. */
public class PlayerListener {
    public final ExoPlayerImpl player;

    public PlayerListener(ExoPlayerImpl player) {
        this.player = player;
    }
}
