/*
 * Declares a readable media source that is opened with a DataSpec, reports its Uri, accepts
 * transfer listeners and is closed; response headers default to an empty map unless an
 * implementation overrides them.
 */
package datasource;

import android.net.Uri;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import media.Source;
import media.SourceException;
import parser.ParserException;

public interface DataSource extends Source {
    default Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    void addTransferListener(TransferListener transferListener);

    void close();

    Uri getUri();

    long open(DataSpec dataSpec) throws DataSourceException, ParserException, InterruptedIOException, UnsupportedEncodingException, SourceException;

}
