package app.connection;

/**
 * Holds a value and its owner; told when the ad it watches closes.
 */
public class ConnectionHolder {
    public Object owner;
    public Object value;
    public boolean adClosed;

    public void notifyAdClosed() {
        adClosed = true;
    }
}
