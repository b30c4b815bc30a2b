/*
 * Holds one value built by its initializer on the first read, then reused.
 */
package com.moloco.sdk.acm.http;

import app.dispatch.LazyInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class HttpLazyHolder {
    public static final Lazy lazyDefaults = LazyKt.lazy(new LazyInitializer(6));
}
