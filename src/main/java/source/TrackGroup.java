package source;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.Bundleable;
import media.BundleableCreator;
import media.Format;

/** A group of tracks of the same content in different formats, with its id. */
public final class TrackGroup implements Bundleable {
    public static final String FIELD_FORMATS = Integer.toString(0, 36);
    public static final String FIELD_ID = Integer.toString(1, 36);

    public static final BundleableCreator CREATOR = bundle -> {
        ArrayList<Bundle> bundles = bundle.getParcelableArrayList(FIELD_FORMATS);
        List<Format> formats = new ArrayList<>();
        if (bundles != null) {
            for (Bundle formatBundle : bundles) {
                formats.add((Format) Format.CREATOR.fromBundle(formatBundle));
            }
        }
        return new TrackGroup(bundle.getString(FIELD_ID, ""), formats.toArray(new Format[0]));
    };

    public final String id;
    public final Format[] formats;
    public final int length;

    public TrackGroup(String id, Format... formats) {
        if (formats.length == 0) {
            throw new IllegalArgumentException("A track group needs at least one format");
        }
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Bundle> bundles = new ArrayList<>(formats.length);
        for (Format format : formats) {
            bundles.add(format.toBundle());
        }
        bundle.putParcelableArrayList(FIELD_FORMATS, bundles);
        bundle.putString(FIELD_ID, id);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TrackGroup)) {
            return false;
        }
        TrackGroup group = (TrackGroup) other;
        return id.equals(group.id) && Arrays.equals(formats, group.formats);
    }

    @Override
    public int hashCode() {
        return 31 * id.hashCode() + Arrays.hashCode(formats);
    }
}
