package app.settings;

/** Settings of the event trackers; a tracker given none sends every event. */
public final class EventSettings {
}
