/*
 * Division operator. apply chooses the widest type of the two operands, and the operator text is
 * decoded by an XOR stream routine over the static key.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.text.TextUtils;

public final class DivideExpression extends ArithmeticExpression {

    private static long key = -5454280642948135403L;

    public DivideExpression(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    public final Number apply(Number left, Number right) {
        // Double wins over Long, and Long wins over int: 7/2 gives 3, 7L/2 gives 3L, and 7.0/2
        // gives 3.5. Integer division by zero throws ArithmeticException, while double division
        // gives infinity or NaN.
        if (left instanceof Double || right instanceof Double) {
            return (left.doubleValue() / right.doubleValue());
        } else if (left instanceof Long || right instanceof Long) {
            return (left.longValue() / right.longValue());
        }
        return (left.intValue() / right.intValue());
    }

    @Override
    public final String getOperator() {
        return decrypt("", TextUtils.indexOf("", "") + 1).intern();
    }

    // Decodes an obfuscated string constant by XOR with the key stream.
    private static String decrypt(String input, int len) {
        final char[] c = input != null ? input.toCharArray() : null;
        // This holds XorCipher.lock because the cursor and offset are static and shared; the first
        // four chars of the prepared buffer serve as the cycling pad and are left out of the
        // result.
        synchronized (XorCipher.lock) {
            char[] out = XorCipher.prepare(key, c, len);
            XorCipher.index = 4;
            while (true) {
                int index = XorCipher.index;
                if (index >= out.length) {
                    return new String(out, 4, out.length - 4);
                }
                int offset = XorCipher.offset = index - 4;
                // Each char is xored with one of the four leading chars (chosen by index % 4) and
                // with its offset times the 64-bit key, truncated to 16 bits.
                out[index] = (char) (int) (out[index] ^ out[index % 4] ^ offset * key);
                index++;
                XorCipher.index = index;
            }
        }
    }
}
