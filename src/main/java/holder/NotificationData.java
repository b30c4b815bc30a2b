package holder;

/** What a notification shows: title, body, the drama it opens and its image; kind says which notification. */
public class NotificationData {
    public final int kind;
    public final boolean silent;
    public Object title;
    public Object body;
    public Object shortsId;
    public Object image;

    public NotificationData(int kind, boolean silent) {
        this.kind = kind;
        this.silent = silent;
    }
}
