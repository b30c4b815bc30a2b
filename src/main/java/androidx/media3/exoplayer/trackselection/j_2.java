package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionParameters;

/**
 * Edits track selection parameters, starting from given ones: a and b are the largest video width
 * and height; b(type) drops the track overrides of a type; i(type, disabled) turns a track type
 * off or on; d(), f() and h() turn text off but for forced text (every other selection flag ignored,
 * no preferred text language, no preferred text role); a() makes the parameters.
 */
public class j_2 {
    private final TrackSelectionParameters.Builder builder;
    public int a;
    public int b;

    public j_2(k_2 parameters) {
        TrackSelectionParameters start = parameters != null ? parameters.parameters : null;
        this.builder = start != null ? start.buildUpon() : new TrackSelectionParameters.Builder();
        this.a = start != null ? start.maxVideoWidth : Integer.MAX_VALUE;
        this.b = start != null ? start.maxVideoHeight : Integer.MAX_VALUE;
    }

    public j_2 b(int trackType) {
        builder.clearOverridesOfType(trackType);
        return this;
    }

    public j_2 i(int trackType, boolean disabled) {
        builder.setTrackTypeDisabled(trackType, disabled);
        return this;
    }

    public j_2 d() {
        builder.setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED);
        return this;
    }

    public j_2 f() {
        builder.setPreferredTextLanguage(null);
        return this;
    }

    public j_2 h() {
        builder.setPreferredTextRoleFlags(0);
        return this;
    }

    public k_2 a() {
        return new k_2(this);
    }

    TrackSelectionParameters build() {
        return builder.setMaxVideoSize(a, b).build();
    }
}
