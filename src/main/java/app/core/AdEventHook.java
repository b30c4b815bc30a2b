/*
 * Hook for ad events and requests. handleEvent by default returns Unit.INSTANCE at once without
 * suspending, so implementers only have to supply handleRequest.
 */
package app.core;

import ads_mobile_sdk.pt0;
import ads_mobile_sdk.px2;

import callback.CoroutineCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AdEventHook {
    default Object handleEvent(pt0 event, CoroutineCallback coroutineCallback, Continuation continuation) {
        return Unit.INSTANCE;
    }

    Object handleRequest(px2 request, ads_mobile_sdk.a2_2 a2, CoroutineCallback coroutineCallback, Continuation continuation);
}
