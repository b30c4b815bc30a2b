/*
 * Empty key type for a coroutine context element.
 */
package p20;

import kotlin.coroutines.CoroutineContext;

public final class j_2 implements CoroutineContext.Key {
}
