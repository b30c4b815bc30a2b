package provider;

import android.content.Context;

/** Reads one library-version value (min SDK, device form factor, installer) from a context. */
public interface ContextExtractor {
    String getInstallSource(Context context);
}
