package app.sink;

import java.io.Closeable;

/** Where cache data is written; closed when done. */
public interface DataSink extends Closeable {
}
