package app.storage;

// State of a pager: the page shown.
public interface PagerState {
}
