/*
 * Resolves a name to a function, first from the config manager and then from the session. When
 * neither has it, the code builds a message from two decoded strings and the name. It hands that
 * message to a DeferredAction, which reports it with the session id, and the evaluation yields
 * null instead of failing. decrypt decodes text in pairs over a square character grid whose side
 * is separator. It uses the static DigraphCipher cursor and cells while holding
 * DigraphCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import text.JoinHelper;

public final class Identifier extends Expression {

    /**
     * The grid is read row by row, with the cell for row r and column c at r * separator + c.
     */
    private static char[] table = {};

    private final String name;

    public Identifier(String name) {
        // The name is normalized once, so lookups, equals and hashCode all see the same form.
        this.name = StringUtil.normalize(name);
    }

    @Override
    public final EvalResult evaluate(ConfigManager global, EvalSession env) {
        try {
            // Any exception from the config lookup is treated as "not found there".
            return new EvalResult(global.getFunction(getName()));
        } catch (Exception e) {
            // try vars in session
            Function func = env.findFunction(getName());
            if (func != null) {
                return new EvalResult(func);
            }

            // append(this) adds the name through toString.
            StringBuilder builder = new StringBuilder()
                    .append(decrypt(29 - (ViewConfiguration.getTouchSlop() >> 8), "",
                            (byte) (80 - TextUtils.indexOf("", "", 0))).intern())
                    .append(this);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The sign of the timeout, -1, 0 or 1, is passed as the decoded length.
            final String name2 = com.facebook.login.a_2.i(decrypt(globalActionKeyTimeout < 0L ? -1
                    : globalActionKeyTimeout == 0L ? 0 : 1, "", (byte) (Color.alpha(0) + 11)), builder);

            DeferredAction deferred = new DeferredAction(env, global, name2);
            // The failure is only reported, and the caller gets a null result, so the surrounding
            // expression keeps running.
            deferred.report(env.getId());

            return new EvalResult(null);
        }
    }

    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The check compares the class exactly, and the class is final, so only another Identifier
        // with the same normalized name is equal.
        if (o == null || Identifier.class != o.getClass()) return false;
        final Identifier that = (Identifier) o;

        return name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    /**
     * This is used as the side length of the grid.
     */
    private static char separator = 5;

    @Override
    public final String toString() {
        return getName();
    }

    // Decodes an obfuscated string constant with a digraph substitution over the character grid.
    private static String decrypt(int slen, String input, byte challenge_response) {
        char[] in = input != null ? input.toCharArray() : null;
        String result;
        // All cursor and cell fields are static on DigraphCipher, so the whole decode holds its
        // lock.
        synchronized (DigraphCipher.lock) {
            char[] grid = table;
            char size = separator;
            char[] abc = new char[slen];
            // For an odd length, the last char is decoded alone by subtracting challenge_response,
            // and the even prefix goes in pairs; for example, length 5 decodes index 4 alone and
            // then the pairs 0-1 and 2-3.
            if (slen % 2 != 0) {
                slen--;
                abc[slen] = (char) (in[slen] - challenge_response);
            }
            if (slen > 1) {
                DigraphCipher.index = 0;
                while (true) {
                    int index = DigraphCipher.index;
                    if (index >= slen) {
                        break;
                    }
                    // The input must be non-null, and at least slen chars long, whenever slen is 1
                    // or more.
                    DigraphCipher.first = in[index];
                    DigraphCipher.second = in[DigraphCipher.index + 1];
                    // A pair of identical chars skips the grid, and each char is shifted down by
                    // challenge_response.
                    if (DigraphCipher.first == DigraphCipher.second) {
                        abc[DigraphCipher.index] = (char) (DigraphCipher.first - challenge_response);
                        abc[DigraphCipher.index + 1] = (char) (DigraphCipher.second - challenge_response);
                    } else {
                        // Row is char / size and column is char % size; for example, with size 5
                        // the char 12 is row 2, column 2.
                        DigraphCipher.firstRow = DigraphCipher.first / size;
                        DigraphCipher.firstColumn = DigraphCipher.first % size;
                        DigraphCipher.secondRow = DigraphCipher.second / size;
                        DigraphCipher.secondColumn = DigraphCipher.second % size;
                        // For a shared column, both rows pass through JoinHelper.wrap and the
                        // column is kept.
                        if (DigraphCipher.firstColumn == DigraphCipher.secondColumn) {
                            DigraphCipher.firstRow = JoinHelper.wrap(DigraphCipher.firstRow, size, 1, size);
                            DigraphCipher.secondRow = JoinHelper.wrap(DigraphCipher.secondRow, size, 1, size);
                            int firstCell = DigraphCipher.firstRow * size + DigraphCipher.firstColumn;
                            int secondCell = DigraphCipher.secondRow * size + DigraphCipher.secondColumn;
                            int position = DigraphCipher.index;
                            abc[position] = grid[firstCell];
                            abc[position + 1] = grid[secondCell];
                        } else if (DigraphCipher.firstRow == DigraphCipher.secondRow) {
                            DigraphCipher.firstColumn = JoinHelper.wrap(DigraphCipher.firstColumn, size, 1, size);
                            DigraphCipher.secondColumn = JoinHelper.wrap(DigraphCipher.secondColumn, size, 1, size);
                            int firstCell = DigraphCipher.firstRow * size + DigraphCipher.firstColumn;
                            int secondCell = DigraphCipher.secondRow * size + DigraphCipher.secondColumn;
                            int position = DigraphCipher.index;
                            abc[position] = grid[firstCell];
                            abc[position + 1] = grid[secondCell];
                        } else {
                            // Otherwise the columns are swapped; for example, with size 5 the
                            // chars 7 (row 1, column 2) and 13 (row 2, column 3) read cells 8 and
                            // 12.
                            int firstCell = DigraphCipher.firstRow * size + DigraphCipher.secondColumn;
                            int secondCell = DigraphCipher.secondRow * size + DigraphCipher.firstColumn;
                            int position = DigraphCipher.index;
                            abc[position] = grid[firstCell];
                            abc[position + 1] = grid[secondCell];
                        }
                    }
                    DigraphCipher.index += 2;
                }
            }
            result = new String(abc);
        }
        return result;
    }
}
