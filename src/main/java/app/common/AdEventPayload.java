package app.common;

/**
 * An ad event as the ad view reports it: its name and data.
 */
public final class AdEventPayload {
    public final String name;
    public final Object data;

    public AdEventPayload(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
