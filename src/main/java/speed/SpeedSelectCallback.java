package speed;

/**
 * Told which playback speed was chosen; fragment is the dialog that shows the choices.
 */
public class SpeedSelectCallback {
    public final Object fragment;

    public SpeedSelectCallback(Object fragment) {
        this.fragment = fragment;
    }
}
