package platform;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/** An output stream over a file being written atomically; kind says how it is finished. */
public class SafeFileOutputStream extends FileOutputStream {
    public final File file;
    public final int kind;

    public SafeFileOutputStream(File file, int kind) throws FileNotFoundException {
        super(file);
        this.file = file;
        this.kind = kind;
    }
}
