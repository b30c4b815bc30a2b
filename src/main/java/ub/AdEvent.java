package ub;

// An event of a shown ad.
public class AdEvent {
    public final int type;

    public AdEvent(int type) {
        this.type = type;
    }
}
