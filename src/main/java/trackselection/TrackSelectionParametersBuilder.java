package trackselection;

import androidx.media3.common.TrackSelectionParameters;

/**
 * Edits track selection parameters through the media library's builder: starting from the
 * player's current parameters when it has them.
 */
public class TrackSelectionParametersBuilder {
    public final TrackSelectionParameters.Builder builder;
    public int ignoredSelectionFlags;

    public TrackSelectionParametersBuilder(Object parameters) {
        if (parameters instanceof TrackSelectionParameters) {
            TrackSelectionParameters current = (TrackSelectionParameters) parameters;
            builder = current.buildUpon();
            ignoredSelectionFlags = current.ignoredTextSelectionFlags;
        } else {
            builder = new TrackSelectionParameters.Builder();
        }
    }

    public TrackSelectionParametersBuilder clearOverridesOfType(int trackType) {
        builder.clearOverridesOfType(trackType);
        return this;
    }

    public TrackSelectionParametersBuilder enableTrackType(int trackType) {
        builder.setTrackTypeDisabled(trackType, false);
        return this;
    }

    public TrackSelectionParameters build() {
        return builder.setIgnoredTextSelectionFlags(ignoredSelectionFlags).build();
    }
}
