package markers;

import java.io.File;

/** The crash reporter's files root, where marker files are created. */
public final class FileStore {
    public final File rootDir;

    public FileStore(File rootDir) {
        this.rootDir = rootDir;
    }
}
