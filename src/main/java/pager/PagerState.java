package pager;

/** One state of a pager host; only the host's current state is acted on. */
public final class PagerState {
    public final PagerHost host;

    public PagerState(PagerHost host) {
        this.host = host;
    }
}
