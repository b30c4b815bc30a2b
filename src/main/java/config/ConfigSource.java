/*
 * Contract for asking whether a key has a value and reading its JSON array.
 */
package config;

import org.json.JSONArray;

public interface ConfigSource
{
    boolean hasValue(final String key);
    
    JSONArray getJsonArray(final String key);
}
