// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package nb;

import java.io.File;

/**
 * Reads a count from a crash file: b the file, c the label of the line, d the separator of the
 * tokens after the label, e which token the caller expects (kept for the reader).
 */
public abstract class b_2 {
    public File b;
    public String c;
    public String d;
    public int e;

    /** The count, or -1 when the file or the labelled line can't be read. */
    public abstract long a();
}
