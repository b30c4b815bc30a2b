package legacyplayer;

import trackselection.TrackSelectionParametersHolder;

/**
 * A player whose track selection can be read and replaced.
 */
public interface PlayerWrapper {
    Object getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParametersHolder parameters);
}
