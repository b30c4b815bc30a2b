/*
 * Holds its own clone of a Bundle, so entries later added to or removed from the caller's bundle
 * do not reach this copy.
 */
package app.drawutil;

import android.os.Bundle;

import app.media.MediaLogger;

public final class BundleWrapper {
    public final Bundle bundle;

    public static final MediaLogger DEFAULT_EMPTY = MediaLogger.getInstance();

    public BundleWrapper() {
        this(new Bundle());
    }

    public BundleWrapper(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }
}
