// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package nx;

/** A byte array read from a position up to a limit: a the data, b_4 the position, c the limit. */
public class l_2 {
    public byte[] a;
    public int b_4;
    public int c;

    public l_2() {
        this.a = new byte[0];
    }

    /** Reads data anew from its start, up to limit. */
    public void D(byte[] data, int limit) {
        this.a = data;
        this.c = limit;
        this.b_4 = 0;
    }

    /** Sets the read position. */
    public void F(int position) {
        if (position < 0 || position > c) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + c);
        }
        this.b_4 = position;
    }

    /** Skips bytes. */
    public void G(int bytes) {
        F(b_4 + bytes);
    }

    /** The bytes left to read. */
    public int a() {
        return c - b_4;
    }

    /** Reads one unsigned byte. */
    public int t() {
        return a[b_4++] & 0xFF;
    }

    /** Reads an unsigned big-endian short. */
    public int z() {
        int value = (a[b_4] & 0xFF) << 8 | (a[b_4 + 1] & 0xFF);
        b_4 += 2;
        return value;
    }
}
