package app.torvetor.item;

import android.view.View;

/**
 * Listener of a tap on the comment text of a list row.
 */
public interface CommentClickListener extends View.OnClickListener {
}
