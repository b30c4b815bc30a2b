package media.exo;

/** The track selection part of the player the controls drive. */
public interface ExoPlayerImpl {
    Object getTrackSelectionParameters();

    void setTrackSelectionParameters(Object parameters);
}
