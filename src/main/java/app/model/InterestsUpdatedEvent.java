package app.model;

/**
 * Posted when the user's interests were saved.
 */
public final class InterestsUpdatedEvent {
}
