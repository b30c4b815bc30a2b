/*
 * Contract for checking whether a given string key is present.
 */
package config;

public interface ConfigLookup
{
    boolean contains(final String key);
}
