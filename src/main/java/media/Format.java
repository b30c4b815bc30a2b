package media;

import android.os.Bundle;

/** A track's media format, stored through the media library's own Format. */
public final class Format implements Bundleable {
    public static final int NO_VALUE = androidx.media3.common.Format.NO_VALUE;

    public static final BundleableCreator CREATOR =
            bundle -> new Format(androidx.media3.common.Format.fromBundle(bundle));

    public final androidx.media3.common.Format format;

    public Format(androidx.media3.common.Format format) {
        this.format = format;
    }

    @Override
    public Bundle toBundle() {
        return format.toBundle();
    }

    @Override
    public String toString() {
        return format.toString();
    }
}
