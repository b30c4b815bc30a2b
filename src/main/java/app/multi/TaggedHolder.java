package app.multi;

// Two values handed on together.
public class TaggedHolder {
    private static volatile TaggedHolder shared;

    public final Object primary;
    public final Object secondary;
    /** The context the crash monitor's store was opened with, on the shared instance. */
    public volatile android.content.Context databaseContext;

    /** The crash monitor's shared holder, holding no pair. */
    public static TaggedHolder getInstance() {
        if (shared == null) {
            synchronized (TaggedHolder.class) {
                if (shared == null) {
                    shared = new TaggedHolder(null, null);
                }
            }
        }
        return shared;
    }

    /** Keeps context for the monitor's store; the monitor's own store is not part of this build. */
    public void openDatabase(android.content.Context context) {
        databaseContext = context;
    }

    public TaggedHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
