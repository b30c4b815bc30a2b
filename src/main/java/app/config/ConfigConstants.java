package app.config;

/**
 * Shared config value read by the profile tab.
 */
public final class ConfigConstants {
    public static int value;
}
