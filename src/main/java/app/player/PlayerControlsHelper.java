package app.player;

/** Marker of the objects the player controls call back. */
public interface PlayerControlsHelper {
    /** 1 when the candidate fits, else 0. */
    int matches(Object candidate);
}
