package recommend;

/**
 * Loads the dramas recommended in the toolbar notification; kind selects the request.
 */
public final class LoadRecommendedTask {
    public final Object owner;
    public final int kind;

    public LoadRecommendedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
