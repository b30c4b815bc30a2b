package app.core;

/**
 * Checked exception with no message or cause; only its type tells callers what failed.
 */
public final class ConfigException2 extends Exception
{
}
