package k4;

import java.util.concurrent.Executor;

/**
 * Metadata loader backed by a downloadable font; runs on the executor set before load.
 */
public abstract class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
}
