package trackselection;

import androidx.media3.common.TrackSelectionParameters;

/** The parameters a builder produced, ready to give to the player. */
public class TrackSelectionParametersHolder {
    public final TrackSelectionParameters parameters;

    public TrackSelectionParametersHolder(TrackSelectionParametersBuilder builder) {
        this.parameters = builder.build();
    }
}
