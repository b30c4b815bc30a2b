package fb.suggestions;

/** Tracks the clicks of one screen for suggested events. */
public final class ViewSuggestionTracker {
    public final String screenName;

    public ViewSuggestionTracker(String screenName) {
        this.screenName = screenName;
    }
}
