// Stand-in for an obfuscated dependency-injection class of a bundled SDK (not served here): called members only.
package o30;

import javax.inject.Provider;

/** Provides an instance. */
public interface a_2<T> extends Provider<T> {
}
