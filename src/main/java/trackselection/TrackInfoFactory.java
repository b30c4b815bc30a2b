package trackselection;

import lists.FrozenList;
import tracks.MediaTrackGroup;

/** Makes the selectable track candidates of one track group of a renderer. */
public interface TrackInfoFactory {
    FrozenList createTrackSelections(int rendererIndex, MediaTrackGroup group, int[] formatSupport);
}
