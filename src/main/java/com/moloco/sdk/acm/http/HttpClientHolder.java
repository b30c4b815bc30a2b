/*
 * Shares settable static client and user-agent fields, which start null, plus one value built
 * lazily on first read.
 */
package com.moloco.sdk.acm.http;

import app.dispatch.LazyInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class HttpClientHolder {
    public static m20.e_2 client;
    public static final Lazy clientLazy = LazyKt.lazy(new LazyInitializer(5));
    public static String userAgent;
}
