package app.cache.disk;

import java.io.File;

/**
 * A journaled cache of files in one directory. Its own lock guards the entries and their editors.
 */
public class DiskLruCache {
    public final File directory;
    public boolean civilizedFileSystem;
    public boolean hasJournalErrors;

    public DiskLruCache(File directory) {
        this.directory = directory;
    }
}
