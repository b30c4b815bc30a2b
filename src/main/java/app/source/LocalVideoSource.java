package app.source;

/** A video source on this device; started once its playback has begun. */
public class LocalVideoSource implements VideoSource {
    public boolean started;
}
