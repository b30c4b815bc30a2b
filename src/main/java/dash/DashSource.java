package dash;

import java.io.IOException;

// A DASH media source as its manifest and timing loaders see it.
public interface DashSource {
    void onManifestLoadCanceled(Object loadable, long elapsedRealtimeMs);

    void onTimingError(IOException error);

    void loadTimingElement(Object timing, Object parser);
}
