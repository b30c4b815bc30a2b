package app.media2;

/**
 * State of a pager of ads.
 */
public class PagerState {
    public int currentPage;

    /** Told when a page has finished. */
    public interface OnComplete {
        void onComplete();
    }
}
