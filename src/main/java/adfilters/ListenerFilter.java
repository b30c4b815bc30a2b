package adfilters;

/** A filter over the ad listeners, chosen by its kind. */
public class ListenerFilter {
    public final int kind;

    public ListenerFilter(int kind) {
        this.kind = kind;
    }
}
