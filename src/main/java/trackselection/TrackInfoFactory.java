package trackselection;

import lists.FrozenList;
import androidx.media3.common.TrackGroup;

/** Makes the selectable track candidates of one track group of a renderer. */
public interface TrackInfoFactory {
    FrozenList createTrackSelections(int rendererIndex, TrackGroup group, int[] formatSupport);
}
