/*
 * Callback that takes one boolean and returns Kotlin's Unit.
 */
package app.core;

import kotlin.Unit;

public interface BooleanConsumer {
    Unit invoke(boolean b);
}
