package contentinfo;

import android.net.Uri;
import android.os.Bundle;

/** Builds a ContentInfoCompat. */
public interface BuilderCompat {
    ContentInfoCompat build();

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
