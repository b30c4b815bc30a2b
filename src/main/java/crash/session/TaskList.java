package crash.session;

/** The crash session's user data: the metadata store and the current user id reference. */
public final class TaskList {
    public final Object metadataStore;
    public final Object userId;

    public TaskList(Object metadataStore, Object userId) {
        this.metadataStore = metadataStore;
        this.userId = userId;
    }
}
