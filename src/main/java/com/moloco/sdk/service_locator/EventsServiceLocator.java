/*
 * Assembles an EventsCollector from shared services spread over several locators, plus three
 * lazies of its own built by numbered LocatorInitializer instances. Each collector is new, but its
 * dependencies are the same cached objects every time.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.OptionViewHolder;
import com.moloco.sdk.internal.services.RequestService;
import com.moloco.sdk.internal.services.TrackingService;
import com.moloco.sdk.internal.services.events.EventsCollector;
import com.moloco.sdk.internal.services.events.EventsRepository;
import com.moloco.sdk.internal.services.proto.ProtoService;
import com.moloco.sdk.internal.services.usertracker.UserTracker;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EventsServiceLocator {
    public static final Lazy eventsLazy = LazyKt.lazy(new LocatorInitializer(7));
    public static final Lazy sessionLazy = LazyKt.lazy(new LocatorInitializer(5));
    public static final Lazy usertrackerLazy = LazyKt.lazy(new LocatorInitializer(6));

    public static EventsCollector createEventsCollector() {
        // Java evaluates these arguments left to right, so the first call creates any
        // not-yet-built service in that order, starting with the user service.
        return new EventsCollector(EventServiceLocator.getUserService(), (RequestService) TransportServiceLocator.requestLazy.getValue(), EventServiceLocator.getSessionService(), (TrackingService) EventServiceLocator.trackerLazy.getValue(), (UserTracker) usertrackerLazy.getValue(), (OptionViewHolder) AppServiceLocator.dataLazy.getValue(), (ProtoService) AppServiceLocator.protoLazy.getValue(), (EventsRepository) eventsLazy.getValue());
    }
}
