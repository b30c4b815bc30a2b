package pkg.webview;

/** Whether a web view's media may play without a user gesture. */
public enum MediaPlaybackPolicy {
    DEFAULT,
    REQUIRE_USER_GESTURE,
    ALLOW_AUTOPLAY
}
