// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package b10;

import kotlinx.coroutines.CoroutineScope;

/** The scope an SDK component launches its work in. */
public interface c_2 extends CoroutineScope {
}
