package app.player;

/** Marker of the objects the player controls call back. */
public interface PlayerControlsHelper {
}
