// Stand-in for an obfuscated library class (not served under this name): called members only.
package rj;

/** A readable byte array: data from position up to limit is still to be read. */
public class q_2 {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /** The number of bytes still to be read. */
    public int a() {
        return limit - position;
    }
}
