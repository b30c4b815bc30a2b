package media;

/** The media data one load is for. */
public class RetryPolicy {
}
