package app.controls;

/**
 * What the player controls show: playing or paused, and whether they are visible.
 */
public final class ControlsState {
    public final boolean playing;
    public final boolean visible;

    public ControlsState(boolean playing, boolean visible) {
        this.playing = playing;
        this.visible = visible;
    }
}
