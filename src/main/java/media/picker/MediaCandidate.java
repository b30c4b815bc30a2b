/*
 * MediaPickerComparator's type 0 reads targetArea as the area that candidates are ranked against.
 */
package media.picker;

import java.io.Serializable;

public final class MediaCandidate implements Serializable {
    public boolean selected;
    public int targetArea;
}
