package contracts;

/**
 * View that shows the watch history.
 */
public interface HistoryView {
}
