package app.core;

/** One of the objects SwitchingProvider provides; it carries no state of its own. */
public final class imaSdkSettings {
}
