package audio;

/** The player an audio focus manager controls. */
public final class PlayerControl {
    public final FocusAwarePlayer player;

    public PlayerControl(FocusAwarePlayer player) {
        this.player = player;
    }
}
