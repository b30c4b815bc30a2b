package xh;

/**
 * The owner a node listener reports to: its current node holder, listeners and error listener.
 */
public class ActivityOwner {
    /** The owner's listeners. */
    public interface Listeners {
        void sendEvent(int eventFlag, Object event);
    }

    public Object nodeOwnerHolder;
    public Listeners listeners;
    public yh.ErrorListener errorListener;
    public Object currentIndexed;
    /** The surface video is drawn into; null when there is none. */
    public android.view.Surface surface;

    public void setSurface(android.view.Surface surface) {
        this.surface = surface;
    }
}
