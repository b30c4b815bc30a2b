// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.appevents;

/** Why app events are flushed. */
public enum p_2 {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
