package writer;

import java.io.File;

/** Writes an entry's content into the file the disk cache gives it; answers whether it wrote. */
public interface DiskCacheWriter {
    boolean write(File file);
}
