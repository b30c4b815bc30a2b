package rx;

import androidx.media3.common.TrackSelectionParameters;

/** A player whose track selection parameters can be read (y0) and replaced (K0). */
public interface r_2 {
    TrackSelectionParameters y0();

    void K0(TrackSelectionParameters parameters);
}
