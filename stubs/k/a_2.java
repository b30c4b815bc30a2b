// Stand-in for an obfuscated dependency-injection class of a bundled SDK (not served here): called members only.
package k;

import javax.inject.Provider;

/** Provides the instance it was built with; b holds it. */
public final class a_2<T> implements Provider<T> {
    public final T b;

    public a_2(T instance) {
        this.b = instance;
    }

    @Override
    public T get() {
        return b;
    }
}
