package video;

/**
 * Handles a VAST creative that failed: it holds the creative being shown, the controller that
 * plays it and the listener told of broken creatives.
 */
public interface BrokenCreativeHandler {
    /** The player controller of the creative. */
    interface Controller {
        void reset();
    }

    Object getListener();

    Object getCurrentCreative();

    void setCurrentCreative(Object creative);

    Controller getController();
}
