package media;

/** What is known of one load when an event about it is sent. */
public class LoadState {
}
