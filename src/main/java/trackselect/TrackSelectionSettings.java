package trackselect;

// Track selection parameters a player is set to.
public class TrackSelectionSettings {
    public final int maxVideoHeight;
    public final String preferredAudioLanguage;

    public TrackSelectionSettings(int maxVideoHeight, String preferredAudioLanguage) {
        this.maxVideoHeight = maxVideoHeight;
        this.preferredAudioLanguage = preferredAudioLanguage;
    }
}
