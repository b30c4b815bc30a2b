/*
 * Keeps one value built lazily by its initializer on first read and reused after.
 */
package com.moloco.sdk.internal.ortb;

import app.dispatch.LazyInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class OrtbHolder {
    public static final Lazy ortbLazy = LazyKt.lazy(new LazyInitializer(11));
}
