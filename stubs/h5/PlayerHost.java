// Stand-in for an obfuscated media player library class (not served here): called members only.
package h5;

/** Hosts a player: updateState(playbackState, playWhenReady-changed) on the player. */
public class PlayerHost {
    public Player player;

    public interface Player {
        void updateState(int playbackState, boolean changed);
    }
}
