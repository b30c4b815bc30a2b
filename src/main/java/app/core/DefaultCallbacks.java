/*
 * Supplies no-op defaults that implementers may override one at a time. Each returns Unit.INSTANCE
 * immediately, so the suspend-style methods finish without suspending and ignore the continuation
 * they are given.
 */
package app.core;

import ads_mobile_sdk.px2;

import app.types.Meta;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DefaultCallbacks {
    default Object handleEvent(px2 metricsCollector, Continuation frame) { return Unit.INSTANCE; }

    default Object handleRequest(Meta key, Continuation frame) {
        return Unit.INSTANCE;
    }

    default Unit onComplete() { return Unit.INSTANCE; }

    default Object handleStart(Continuation frame) { return Unit.INSTANCE; }

    default Object handleMap(Map map, Continuation frame) { return Unit.INSTANCE; }
}
