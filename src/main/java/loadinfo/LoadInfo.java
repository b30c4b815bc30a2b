package loadinfo;

import androidx.media3.datasource.DataSpec;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** What is known about one load: its data spec when it starts, its duration and headers after. */
public final class LoadInfo {
    public final DataSpec dataSpec;
    public final long loadDurationMs;
    public final Map<String, List<String>> responseHeaders;

    public LoadInfo(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        this.loadDurationMs = 0;
        this.responseHeaders = Collections.emptyMap();
    }

    public LoadInfo(long loadDurationMs, Map<String, List<String>> responseHeaders) {
        this.dataSpec = null;
        this.loadDurationMs = loadDurationMs;
        this.responseHeaders = responseHeaders;
    }
}
