/*
 * Calls a named function with evaluated arguments. The arguments run left to right into a list of
 * values. One decoded name is handled as a log call: it logs the session id and the first argument
 * and yields null. Any other name is tried first among the config manager's functions, then in the
 * session registry, and last through the host's native call. Equality and hashing use the
 * normalized name and the argument array.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCall extends Expression {

    private static int[] key = {};

    private final String name;
    private final Expression[] args;

    public FunctionCall(String name, List<Expression> args) {
        // The name is normalized once here, so getName, equals, hashCode and every lookup in
        // evaluate use the normalized form.
        this.name = StringUtil.normalize(name);
        // The caller's list is copied into a fixed array, so later changes to that list do not
        // reach this node.
        this.args = new Expression[args.size()];
        args.toArray(this.args);
    }

    @Override
    public EvalResult evaluate(ConfigManager config, EvalSession env) {
        // Arguments are evaluated before the function is resolved, so their side effects happen on
        // every path, including the log branch.
        List<Object> values = evaluateArgs(config, env);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the decoded name is cut to 3 chars.
        float pointLength = PointF.length(0.0F, 0.0F);
        if (getName().equals(decrypt(new int[]{1449737587, -585815792},
                3 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
            float logPointLength = PointF.length(0.0F, 0.0F);
            Log2.log(decrypt(new int[]{}, 7 - (logPointLength > 0.0F ? 1 : logPointLength == 0.0F ? 0 : -1)).intern(),
                    env.getId() + decrypt(new int[]{1903551645, -1165135709},
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2).intern() + values.get(0));
            return new EvalResult(null);
        }
        // Any exception falls through to the fallbacks, whether it comes from a missing function,
        // a failed cast to Function or a throw inside invoke.
        try {
            Function function = (Function) config.getFunction(getName());
            return new EvalResult(function.invoke(config, env, values));
        } catch (Exception e) {
            if (env.getRegistry().lookup(getName()) != null) {
                // Registry results are returned with withFlag(false), unlike the config and native
                // paths, which build a new EvalResult.
                return env.getRegistry().lookup(getName()).invoke(config, env, values).withFlag(false);
            }
            return new EvalResult(env.getHost().callNative(env, getName(), values, env.getContext(), config));
        }
    }

    public final String getName() {
        return name;
    }

    public final Expression[] getArgs() {
        return args;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FunctionCall that = (FunctionCall) o;

        // Arrays.equals compares the arguments element by element with each expression's equals,
        // so the order of the arguments matters.
        return name.equals(that.name) && Arrays.equals(args, that.args);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // This agrees with equals: equal names and equal argument arrays give the same hash.
        result = 31 * result + Arrays.hashCode(args);
        return result;
    }

    @Override
    public String toString() {
        return describe(args);
    }

    /**
     * Any array can be passed in, so callers can format other values under this call's name;
     * toString passes the stored arguments.
     */
    public String describe(Object[] args) {
        StringBuilder builder = new StringBuilder().append(name)
                .append(decrypt(new int[]{-1587493455, -883824935}, -TextUtils.lastIndexOf("", '0')).intern())
                .append(Expression.describeAll(args));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        return com.facebook.login.a_2.i(decrypt(new int[]{1041012195, 1297050257},
                scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), builder);
    }

    /**
     * Only each result's value is kept, in argument order; an empty argument array gives an empty
     * list.
     */
    public final List<Object> evaluateArgs(ConfigManager config, EvalSession env) {
        List<Object> result = new ArrayList<>();
        for (Expression arg : args) {
            result.add(arg.run(config, env).getValue());
        }
        return result;
    }

    // Decodes an obfuscated string constant with a 16-round Feistel block cipher.
    private static String decrypt(int[] data, int length) {
        // This is the same Feistel decode as in BinaryExpression, using the shared BlockCipher
        // fields under its lock, with this class's own key table.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] keys = key.clone();
            BlockCipher.index = 0;
            while (true) {
                int index = BlockCipher.index;
                if (index >= data.length) {
                    return new String(out, 0, length);
                }
                int word = data[index];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (data[index + 1] >> 16);
                index++;
                char c3 = block[3] = (char) data[index];
                BlockCipher.left = (c0 << 16) + c1;
                BlockCipher.right = (c2 << 16) + c3;
                BlockCipher.reverse(keys);
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockCipher.mix(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int previous = BlockCipher.left;
                    BlockCipher.left = mixed;
                    BlockCipher.right = previous;
                }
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
                out[position << 1] = block[0];
                out[(position << 1) + 1] = block[1];
                out[(position << 1) + 2] = block[2];
                out[(position << 1) + 3] = block[3];
                BlockCipher.index = position + 2;
            }
        }
    }
}
