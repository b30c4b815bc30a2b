/*
 * Gathers seven event-related services as Kotlin lazies, each created once by its numbered
 * ServiceFactory when first read. The user and session services have typed getters; the other
 * lazies are read directly, as EventsServiceLocator does with trackerLazy.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.SessionService;
import com.moloco.sdk.internal.services.UserService;
import com.moloco.sdk.internal.unity_bridge.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EventServiceLocator {
    public static final Lazy eventsLazy = LazyKt.lazy(new ServiceFactory(19));
    public static final Lazy networkLazy = LazyKt.lazy(new ServiceFactory(15));
    public static final Lazy protoLazy = LazyKt.lazy(new ServiceFactory(18));
    public static final Lazy sessionServiceLazy = LazyKt.lazy(new ServiceFactory(14));
    public static final Lazy storeLazy = LazyKt.lazy(new ServiceFactory(17));
    public static final Lazy trackerLazy = LazyKt.lazy(new ServiceFactory(16));
    public static final Lazy userServiceLazy = LazyKt.lazy(new ServiceFactory(13));

    public static UserService getUserService() {
        // Cast to UserService; a factory result of another type throws ClassCastException here.
        return (UserService) userServiceLazy.getValue();
    }

    public static SessionService getSessionService() {
        return (SessionService) sessionServiceLazy.getValue();
    }
}
