/*
 * Keeps one value made by ServiceFactory 11 on first read and shared afterward.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.unity_bridge.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ClockServiceLocator {
    public static final Lazy clockLazy = LazyKt.lazy(new ServiceFactory(11));
}
