// Stand-in for an obfuscated media player library class (not served here): called members only.
package h5;

/** The player's own listener of its surfaces, renderers and state; it knows its player. */
public class PlayerListener {
    public final ExoPlayerImpl player;

    public PlayerListener(ExoPlayerImpl player) {
        this.player = player;
    }
}
