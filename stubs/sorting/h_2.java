// Stand-in for an obfuscated media3 TrackSelectionParameters.Builder (not served under this name): called members only.
package sorting;

import java.util.HashSet;

/** Starts from the current parameters; a(type) clears that type's overrides, d(type) enables the type. */
public class h_2 {
    public final Object base;
    public final HashSet<Integer> clearedOverrideTypes = new HashSet<>();
    public final HashSet<Integer> disabledTrackTypes = new HashSet<>();
    /** Text selection flags to ignore (-3: all but the forced flag). */
    public int r;
    /** Whether a text track of undetermined language may be selected. */
    public boolean q;
    public String[] preferredTextLanguages = new String[0];

    public h_2(Object base) {
        this.base = base;
    }

    public h_2 a(int trackType) {
        this.clearedOverrideTypes.add(trackType);
        return this;
    }

    /** Sets the preferred text languages. */
    public h_2 c(String[] languages) {
        this.preferredTextLanguages = languages;
        return this;
    }

    public h_2 d(int trackType) {
        this.disabledTrackTypes.remove(trackType);
        return this;
    }
}
