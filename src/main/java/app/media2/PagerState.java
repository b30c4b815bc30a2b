package app.media2;

/**
 * Events of an ad's player view: playback completed, the view collapsed or expanded.
 */
public enum PagerState {
    OnComplete,
    OnCollapse,
    OnExpand
}
