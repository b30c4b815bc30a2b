package media;

import android.os.Bundle;

/** Something that can be stored in a Bundle. */
public interface Bundleable {
    Bundle toBundle();
}
