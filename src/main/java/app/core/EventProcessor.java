/*
 * Interface for suspending processors that each take one kj3 event.
 */
package app.core;

import ads_mobile_sdk.kj3;

import kotlin.coroutines.Continuation;

public interface EventProcessor {
    Object process(kj3 event, Continuation continuation);
}
