package audio;

/** A player that follows audio focus: it re-applies playWhenReady when focus changes. */
public interface FocusAwarePlayer {
    boolean getPlayWhenReady();

    /** playerCommand: -1 don't play, 0 wait for focus, 1 play; reason 1 focus change, 2 focus loss. */
    void updatePlayWhenReady(int playerCommand, int reason, boolean playWhenReady);
}
