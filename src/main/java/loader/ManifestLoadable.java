package loader;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Loads a manifest from a URI and parses it; result holds the parsed manifest. */
public final class ManifestLoadable implements Loadable {
    public final DataSpec dataSpec;
    public final int dataType;
    public final Source dataSource;
    private final Parser parser;
    public volatile Object result;

    public ManifestLoadable(DataSource upstream, DataSpec dataSpec, int dataType, Parser parser) {
        this.dataSpec = dataSpec;
        this.dataType = dataType;
        this.dataSource = new Source(upstream);
        this.parser = parser;
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public void load() throws IOException {
        dataSource.stats.resetBytesRead();
        DataSourceInputStream input = new DataSourceInputStream(dataSource.stats, dataSpec);
        try {
            input.open();
            result = parser.parse(dataSource.stats.getUri(), input);
        } finally {
            dataSource.lastHeaders = dataSource.stats.getLastResponseHeaders();
            dataSource.lastUri = dataSource.stats.getLastOpenedUri();
            Util.closeQuietly(input);
        }
    }

    /** The counting source the manifest is read through, with the headers and URI of its last response. */
    public static final class Source {
        public final StatsDataSource stats;
        public Map<String, List<String>> lastHeaders = Collections.emptyMap();
        public android.net.Uri lastUri;

        Source(DataSource upstream) {
            this.stats = new StatsDataSource(upstream);
        }
    }

    public interface Parser {
        Object parse(android.net.Uri uri, InputStream input) throws IOException;
    }
}
