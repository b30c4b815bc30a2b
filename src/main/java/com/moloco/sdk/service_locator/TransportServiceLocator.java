/*
 * Holds four transport lazies built by numbered LocatorInitializer instances; two get typed
 * getters, while requestLazy is read directly, for example by EventsServiceLocator.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TransportServiceLocator {
    public static final Lazy persistentLazy = LazyKt.lazy(new LocatorInitializer(3));
    public static final Lazy requestLazy = LazyKt.lazy(new LocatorInitializer(1));
    public static final Lazy responseLazy = LazyKt.lazy(new LocatorInitializer(2));
    public static final Lazy transportLazy = LazyKt.lazy(new LocatorInitializer(0));

    public static m20.e_2 getTransport() {
        // Casts the cached result of initializer 0, so every call after the first returns the same
        // object.
        return (m20.e_2) transportLazy.getValue();
    }

    public static PersistentTransport getPersistentTransport() {
        return (PersistentTransport) persistentLazy.getValue();
    }
}
