package app.core.shared;

/**
 * Show listener of an app-open ad for one scene; kind selects the owner's handling.
 */
public final class AdShowListener {
    public final Object owner;
    public final String scene;
    public final Object connection;
    public final boolean shown;
    public final int kind;

    public AdShowListener(Object owner, String scene, Object connection, boolean shown, int kind) {
        this.owner = owner;
        this.scene = scene;
        this.connection = connection;
        this.shown = shown;
        this.kind = kind;
    }
}
