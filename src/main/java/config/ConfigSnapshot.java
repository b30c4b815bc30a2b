/*
 * Mutable holder pairing a config value string with two integer codes.
 */
package config;

public final class ConfigSnapshot
{
    public String value;
    public int status;
    public int source;
}
