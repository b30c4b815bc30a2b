package clicks;

/** The click handler of a drama thumbnail; its target is the player screen the thumbnail opens. */
public class ThumbnailClickHandler {
    public final Object target;

    public ThumbnailClickHandler(Object target) {
        this.target = target;
    }
}
