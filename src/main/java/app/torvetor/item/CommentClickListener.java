package app.torvetor.item;

/**
 * Listener of a tap on the comment text of a list row.
 */
public interface CommentClickListener {
}
