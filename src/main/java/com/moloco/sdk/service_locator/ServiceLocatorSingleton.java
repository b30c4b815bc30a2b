/*
 * Holds three lazily built values, a volatile SdkCore slot that starts null, and the single
 * INSTANCE of this class.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkCore;
import com.moloco.sdk.internal.unity_bridge.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceLocatorSingleton {
    public static final Lazy appLazy = LazyKt.lazy(new ServiceFactory(22));
    public static final Lazy coreLazy = LazyKt.lazy(new ServiceFactory(20));
    /**
     * Volatile makes a write from one thread visible to readers on other threads; nothing here
     * assigns it beyond null.
     */
    public static volatile SdkCore coreInstance = null;
    public static final ServiceLocatorSingleton INSTANCE = new ServiceLocatorSingleton();
    public static final Lazy sdkLazy = LazyKt.lazy(new ServiceFactory(21));
}
