/*
 * Empty final class whose instances serve as CoroutineContext.Key values.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {
}
