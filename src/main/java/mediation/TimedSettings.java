/*
 * Settings contract exposing a displayed value, a delay flag, a showing duration and a fetch that
 * takes a Kotlin Continuation.
 */
package mediation;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface TimedSettings {

    Double get_displayed();

    Object fetch(Continuation continuation);

    Boolean get_delay();

    Duration get_showing();
}
