package app.ui;

/** A drawing layer backed by the platform. */
public interface PlatformLayer {
}
