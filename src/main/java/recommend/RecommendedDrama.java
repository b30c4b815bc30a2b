package recommend;

/**
 * A drama recommended in a notification: id, title and cover.
 */
public final class RecommendedDrama {
    public Object dramaId;
    public Object title;
    public Object cover;
}
