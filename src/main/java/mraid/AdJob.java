package mraid;

/** A running ad job of a view adapter; destroy stops it. */
public interface AdJob {
    void destroy();
}
