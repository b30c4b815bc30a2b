package pager;

/** Holds a pager. */
public class PagerHolder {
    public final Object pager;

    public PagerHolder(Object pager) {
        this.pager = pager;
    }
}
