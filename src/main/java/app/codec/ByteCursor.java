/*
 * Holds a byte array whose reference never changes, together with a position that callers move
 * freely.
 */
package app.codec;

public final class ByteCursor {

    public final byte[] data;
    public int position;

    public ByteCursor(int capacity) {
        data = new byte[capacity];
        position = 0;
    }

    public ByteCursor(byte[] data, int position) {
        this.data = data;
        this.position = position;
    }
}
