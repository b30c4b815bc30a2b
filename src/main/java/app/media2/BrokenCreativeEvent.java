package app.media2;

/**
 * An ad creative that failed to render: reason and details.
 */
public class BrokenCreativeEvent {
    public final String reason;
    public final String details;

    public BrokenCreativeEvent(String reason, String details) {
        this.reason = reason;
        this.details = details;
    }
}
