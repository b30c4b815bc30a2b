package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackSelectionParameters;

/** Track selection parameters as a j_2 builder made them; parameters is the media library's form. */
public class k_2 {
    public final TrackSelectionParameters parameters;

    public k_2(j_2 builder) {
        this.parameters = builder.build();
    }
}
