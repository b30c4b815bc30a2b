package source;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

import media.Bundleable;

/** The track groups of a media period. */
public final class TrackGroupArray implements Bundleable {
    public static final String FIELD_TRACK_GROUPS = Integer.toString(0, 36);

    public final TrackGroup[] groups;
    public final int length;

    public TrackGroupArray(TrackGroup... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroup get(int index) {
        return groups[index];
    }

    public boolean isEmpty() {
        return length == 0;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Bundle> bundles = new ArrayList<>(length);
        for (TrackGroup group : groups) {
            bundles.add(group.toBundle());
        }
        bundle.putParcelableArrayList(FIELD_TRACK_GROUPS, bundles);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrackGroupArray && Arrays.equals(groups, ((TrackGroupArray) other).groups);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(groups);
    }
}
