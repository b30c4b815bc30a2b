package Ga;

/** Callback of the native interstitial screen; kind tells which screen action it stands for. */
public final class AdLoadListener {
    public final Object owner;
    public final int kind;

    public AdLoadListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
