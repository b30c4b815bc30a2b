package app.dispatch2;

/** What an internal GAM full-screen ad is shown for. */
public interface AdManager {
}
