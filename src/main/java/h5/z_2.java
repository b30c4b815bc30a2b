package h5;

/** A media session's player state; v0() gives its queue info. */
public class z_2 {
    public Object queueInfo;

    public Object v0() {
        return queueInfo;
    }
}
