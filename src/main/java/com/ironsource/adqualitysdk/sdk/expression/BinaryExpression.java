/*
 * Base for every two-operand node: it holds the left and right expressions and gives them value
 * equality, hashing and a text form. toString joins the left text, a decoded string and the right
 * text, then hands a second decoded string and that builder to a_2.i. The private decrypt turns
 * each pair of ints into four chars through a 16-round Feistel network. It works on the static
 * BlockCipher cursor and halves while holding BlockCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.graphics.Color;
import android.view.ViewConfiguration;

public abstract class BinaryExpression extends Expression {

    /**
     * Cloned at the start of each decode, so BlockCipher.reverse only ever receives the copy and
     * this static table is left as it is.
     */
    private static int[] key = {};

    private final Expression left;
    private final Expression right;

    public BinaryExpression(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }

    public final Expression getLeft() {
        return left;
    }

    public final Expression getRight() {
        return right;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so two different operator subclasses with equal operands are
        // never equal.
        if (o == null || getClass() != o.getClass()) return false;

        BinaryExpression that = (BinaryExpression) o;

        // Either operand may be null, and two nulls on the same side count as equal.
        if (left != null ? !left.equals(that.left) : that.left != null) return false;
        return right != null ? right.equals(that.right) : that.right == null;

    }

    @Override
    public int hashCode() {
        // Matches equals, with a null operand hashing as 0; for example, a left hash of 3 and a
        // right hash of 5 give 31*3+5 = 98.
        int result = left != null ? left.hashCode() : 0;
        result = 31 * result + (right != null ? right.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Unlike equals, this calls toString on both operands directly, so both must be non-null
        // when a node is printed.
        StringBuilder builder = new StringBuilder().append(left.toString())
                .append(decrypt(new int[]{-1818049716, -461078107}, 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())
                .append(right.toString());
        return com.facebook.login.a_2.i(decrypt(new int[]{-204645904, 125839984}, 1 - Color.red(0)), builder);
    }

    // Decodes an obfuscated string constant with a 16-round Feistel block cipher.
    private static String decrypt(int[] data, int length) {
        // The whole decode holds BlockCipher.lock because the cursor and both halves are static
        // fields shared by every class that uses this cipher state.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each input int yields two chars, so the buffer is twice the data length, and the
            // length argument trims the result.
            char[] out = new char[data.length << 1];
            int[] keys = key.clone();
            BlockCipher.index = 0;
            while (true) {
                int index = BlockCipher.index;
                if (index >= data.length) {
                    return new String(out, 0, length);
                }
                int word = data[index];
                // c0 and c1 are the high and low 16 bits of the current int, and c2 and c3 are
                // those of the next int; they are rejoined into two 32-bit halves.
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (data[index + 1] >> 16);
                index++;
                char c3 = block[3] = (char) data[index];
                BlockCipher.left = (c0 << 16) + c1;
                BlockCipher.right = (c2 << 16) + c3;
                BlockCipher.reverse(keys);
                // Each round xors the left half with that round's key, mixes it, xors the result
                // with the right half and then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockCipher.mix(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int previous = BlockCipher.left;
                    BlockCipher.left = mixed;
                    BlockCipher.right = previous;
                }
                // This undoes the last swap and then xors the halves with key entries 17 and 16,
                // so the key table needs at least 18 entries.
                int previousLeft = BlockCipher.left;
                int newLeft = BlockCipher.left = BlockCipher.right;
                BlockCipher.right = previousLeft;
                int finalRight = previousLeft ^ keys[16];
                BlockCipher.right = finalRight;
                int finalLeft = newLeft ^ keys[17];
                BlockCipher.left = finalLeft;
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                BlockCipher.reverse(keys);
                int position = BlockCipher.index;
                // A block lands at twice the cursor; for example, cursor 2 fills out[4] through
                // out[7].
                out[position << 1] = block[0];
                out[(position << 1) + 1] = block[1];
                out[(position << 1) + 2] = block[2];
                out[(position << 1) + 3] = block[3];
                // The cursor moves by two ints, one per 32-bit half consumed.
                BlockCipher.index = position + 2;
            }
        }
    }
}
