package app.push;

/**
 * The native crash session used while no native component is available: it has no session
 * files.
 */
public final class NoOpSession {
}
