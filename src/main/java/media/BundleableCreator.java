package media;

import android.os.Bundle;

/** Restores a Bundleable from its Bundle. */
public interface BundleableCreator {
    Bundleable fromBundle(Bundle bundle);
}
