package h5;

/** A media session's player state; v0() gives its queue info. */
public class z_2 {
    public Object queueInfo;
    /** The player's clock, which makes its handlers. */
    public HandlerClock x;
    /** The looper the player runs on. */
    public android.os.Looper v;

    public Object v0() {
        return queueInfo;
    }
}
