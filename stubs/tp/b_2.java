// Stand-in for an obfuscated dependency-injection class of a bundled SDK (not served here): called members only.
package tp;

import javax.inject.Provider;

/** Provides an instance. */
public interface b_2<T> extends Provider<T> {
}
