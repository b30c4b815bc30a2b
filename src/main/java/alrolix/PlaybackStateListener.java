package alrolix;

/** The list screen's entry in PlaybackHub's listeners, registered while its view exists. */
public final class PlaybackStateListener {
    public final TelteRelListFragment fragment;

    public PlaybackStateListener(TelteRelListFragment fragment) {
        this.fragment = fragment;
    }
}
