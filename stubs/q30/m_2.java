// Stand-in for an obfuscated kotlinx.coroutines class (not served under this name): called members only.
package q30;

import kotlinx.coroutines.CancellableContinuation;

/** A cancellable continuation. */
public interface m_2<T> extends CancellableContinuation<T> {
}
