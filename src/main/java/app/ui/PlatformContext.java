package app.ui;

/** The platform context a layer was made in. */
public interface PlatformContext {
}
