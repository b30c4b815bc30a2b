package player.ui;

/** A settings list of the player controls (tracks or options), tied to its control view. */
public class TrackSettingsDialog {
    public final TrackSelectionDialogFragment host;

    public TrackSettingsDialog(TrackSelectionDialogFragment host) {
        this.host = host;
    }
}
