package app.core;

import ads_mobile_sdk.kj3;

import kotlin.coroutines.Continuation;

/**
 * Single-method interface taking a kj3 request plus a Kotlin Continuation, so Kotlin can implement
 * it as a suspend function.
 */
public interface SuspendingProcessor
{
    Object processRequest(final kj3 request, final Continuation continuation);
}
