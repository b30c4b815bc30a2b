package app.ads;

/**
 * Holds the listener of a request.
 */
public class ListenerHolder {
    public Object listener;
}
