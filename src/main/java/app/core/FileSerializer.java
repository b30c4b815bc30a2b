/*
 * Contract for reading an object from a file stream, writing one back, and creating an empty
 * default.
 */
package app.core;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface FileSerializer {
    Object readFrom(FileInputStream fis);

    void writeTo(Object entry, FileOutputStream fos) throws IOException;

    Object createEmpty();
}
