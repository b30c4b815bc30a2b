package showsdk;

/**
 * Listener told of a full-screen ad's show events.
 */
public interface AdEventListener {
}
