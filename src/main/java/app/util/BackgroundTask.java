package app.util;

/** Work handed to run in the background; a runs it. */
public interface BackgroundTask {
    void a();
}
