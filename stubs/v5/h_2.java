// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package v5;

/** An extractor input over a data reader: e is the read position, g the peek offset past it. */
public class h_2 {
    public final e5.h_2 reader;
    public long e;
    public int g;
    public final long length;

    public h_2(e5.h_2 reader, long position, long length) {
        this.reader = reader;
        this.e = position;
        this.length = length;
    }
}
