// Stand-in for an obfuscated kotlinx.coroutines class (not served under this name): called members only.
package q30;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope. */
public interface h0_2 extends CoroutineScope {
}
