// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package my;

/** An extractor input over a data reader: e is the read position, g the peek offset past it. */
public class j_2 {
    public final px.h_2 reader;
    public long e;
    public int g;
    public final long length;

    public j_2(px.h_2 reader, long position, long length) {
        this.reader = reader;
        this.e = position;
        this.length = length;
    }
}
