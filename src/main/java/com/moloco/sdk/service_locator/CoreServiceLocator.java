/*
 * Gathers five core services behind Kotlin lazies, each built by its numbered ServiceFactory on
 * first read and shared after that; only the error handler and the services registry get typed
 * getters.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorReporter;
import com.moloco.sdk.internal.services.ServiceRegistry;
import com.moloco.sdk.internal.unity_bridge.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CoreServiceLocator {
    public static final Lazy configLazy = LazyKt.lazy(new ServiceFactory(7));
    public static final Lazy errorHandlerLazy = LazyKt.lazy(new ServiceFactory(9));
    public static final Lazy loggerLazy = LazyKt.lazy(new ServiceFactory(10));
    public static final Lazy servicesLazy = LazyKt.lazy(new ServiceFactory(6));
    public static final Lazy servicesRegistryLazy = LazyKt.lazy(new ServiceFactory(8));

    public static ErrorReporter getErrorHandler() {
        // The first call runs ServiceFactory 9 under the lazy's lock, and later calls return the
        // same reporter.
        return (ErrorReporter) errorHandlerLazy.getValue();
    }

    public static ServiceRegistry getServicesRegistry() {
        return (ServiceRegistry) servicesRegistryLazy.getValue();
    }
}
