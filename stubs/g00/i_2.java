// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package g00;

import kotlin.coroutines.CoroutineContext;

/** The coroutine contexts work runs in: c the main one, d the background one. */
public interface i_2 {
    CoroutineContext c();

    CoroutineContext d();
}
