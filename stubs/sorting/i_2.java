// Stand-in for an obfuscated media3 TrackSelectionParameters (not served under this name): called members only.
package sorting;

import java.util.HashSet;
import java.util.Set;

/** Track selection parameters, built from a builder. */
public class i_2 {
    public final Set<Integer> clearedOverrideTypes;
    public final Set<Integer> disabledTrackTypes;

    public i_2(h_2 builder) {
        this.clearedOverrideTypes = new HashSet<>(builder.clearedOverrideTypes);
        this.disabledTrackTypes = new HashSet<>(builder.disabledTrackTypes);
    }
}
