/*
 * Logical AND of two operands that returns a boolean result. The operator text is decoded by a
 * 16-round routine over pairs of 16-bit chars, keyed by the four static chars.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.view.ViewConfiguration;

public final class LogicalAndExpression extends OperatorExpression {

    private static char firstKey = '\u505a';
    private static char secondKey = '\ua6df';
    private static char thirdKey = '\ufe95';
    private static char fourthKey = '\u3655';

    public LogicalAndExpression(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    public final EvalResult evaluate(ConfigManager global, EvalSession env) {
        // && short-circuits: when the left operand is false, the right is never run and its side
        // effects are skipped.
        if (getLeft().run(global, env).asBoolean() && getRight().run(global, env).asBoolean()) {
            return new EvalResult(true);
        }
        return new EvalResult(false);
    }

    @Override
    public final String getOperator() {
        return decrypt("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2).intern();
    }

    // Decodes an obfuscated string constant with a 16-bit TEA-style block cipher.
    private static String decrypt(String input, int length) {
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (TeaCipher.lock) {
            // The output matches the input size, and chars are consumed two at a time, so the
            // input is read as whole pairs.
            char[] out = new char[chars.length];
            TeaCipher.index = 0;
            char[] block = new char[2];
            while (true) {
                int index = TeaCipher.index;
                if (index >= chars.length) {
                    return new String(out, 0, length);
                }
                block[0] = chars[index];
                index++;
                block[1] = chars[index];
                // sum starts at 58224 and drops by 40503 each round; each round rebuilds block[1]
                // from block[0], then rebuilds block[0] from the new block[1].
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // Casting to char keeps the low 16 bits, so every overflow here wraps modulo
                    // 65536.
                    char decoded = (char) (high - (low + sum ^ (low << 4) + firstKey ^ (low >>> 5) + secondKey));
                    block[1] = decoded;
                    int mixed = decoded + sum ^ (decoded << 4) + thirdKey;
                    block[0] = (char) (low - ((decoded >>> 5) + fourthKey ^ mixed));
                    sum -= 40503;
                }
                // Each decoded pair goes back at the same index, and the cursor moves on by two.
                int position = TeaCipher.index;
                out[position] = block[0];
                out[position + 1] = block[1];
                TeaCipher.index = position + 2;
            }
        }
    }
}
