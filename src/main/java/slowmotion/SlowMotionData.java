/*
 * Metadata holding an ordered list of slow motion segments. The constructor rejects a list in
 * which any segment starts before the previous one ends. Equality, hash and text all delegate to
 * the list.
 */
package slowmotion;

import java.util.ArrayList;

import metadata.Metadata;

import util.Checks;

public final class SlowMotionData implements Metadata {
    /**
     * The given list itself is kept, so changes made to it after construction are not checked.
     */
    public final ArrayList segments;

    public SlowMotionData(ArrayList arrayList) {
        this.segments = arrayList;
        // Segments must be ordered and must not overlap.
        boolean overlapping = false;
        // An empty or one-element list skips the scan and passes the check.
        if (!arrayList.isEmpty()) {
            long previousEndTimeMs = ((SlowMotionSegment) arrayList.get(0)).endTimeMs;
            int i = 1;
            while (true) {
                if (i >= arrayList.size()) {
                    break;
                }
                // Touching segments are allowed: [0,100] then [100,200] passes, while [0,100] then
                // [50,150] stops here with overlapping set to true.
                if (((SlowMotionSegment) arrayList.get(i)).startTimeMs < previousEndTimeMs) {
                    overlapping = true;
                    break;
                } else {
                    previousEndTimeMs = ((SlowMotionSegment) arrayList.get(i)).endTimeMs;
                    i++;
                }
            }
        }
        Checks.checkArgument(!overlapping);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SlowMotionData.class != obj.getClass()) {
            return false;
        }
        return this.segments.equals(((SlowMotionData) obj).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
