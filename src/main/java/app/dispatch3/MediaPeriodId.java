package app.dispatch3;

/** What is known of one load of an ad media source when an event about it is sent. */
public class MediaPeriodId {
}
