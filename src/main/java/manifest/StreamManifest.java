package manifest;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

/** A parsed streaming manifest: its periods, timing and where it was loaded from. */
public class StreamManifest {
    public final List<Period> periods = new ArrayList<>();
    public boolean dynamic;
    public long publishTimeMs;
    public Uri location;
    public UtcTiming utcTiming;

    public Period getPeriod(int index) {
        return periods.get(index);
    }

    public int getPeriodCount() {
        return periods.size();
    }

    /** One period: its id and start time. */
    public static class Period {
        public final String id;
        public final long startMs;

        public Period(String id, long startMs) {
            this.id = id;
            this.startMs = startMs;
        }
    }

    /** The manifest's UTC timing element: scheme and value. */
    public static class UtcTiming {
        public final String scheme;
        public final String value;

        public UtcTiming(String scheme, String value) {
            this.scheme = scheme;
            this.value = value;
        }
    }
}
