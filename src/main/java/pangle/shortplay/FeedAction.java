package pangle.shortplay;

/** Requests one feed and reports it to the callback. */
public interface FeedAction {
    void load(FeedCallback feedCallback);
}
