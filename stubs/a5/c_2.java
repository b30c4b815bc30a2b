// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package a5;

import java.util.function.Function;

/** Maps an object to the simple name of its class. */
public final class c_2 implements Function<Object, Object> {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value.getClass().getSimpleName();
    }
}
