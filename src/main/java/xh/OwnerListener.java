package xh;

/** A listener that reports to its owner. */
public class OwnerListener {
    public final ActivityOwner owner;

    public OwnerListener(ActivityOwner owner) {
        this.owner = owner;
    }
}
