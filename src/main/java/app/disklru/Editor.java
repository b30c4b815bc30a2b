package app.disklru;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Edits one disk-cache entry: each index writes its own dirty file; abort drops them.
 */
public final class Editor {
    public final File[] dirtyFiles;

    public Editor(File[] dirtyFiles) {
        this.dirtyFiles = dirtyFiles;
    }

    public final OutputStream newSink(int index) throws FileNotFoundException {
        return new FileOutputStream(this.dirtyFiles[index]);
    }

    public final void abort() {
        for (File file : this.dirtyFiles) {
            if (file != null) {
                file.delete();
            }
        }
    }
}
