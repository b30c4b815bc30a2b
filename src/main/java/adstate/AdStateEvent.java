package adstate;

/** What happened to an ad. */
public enum AdStateEvent {
    Clicked,
    Expired,
    Finished
}
