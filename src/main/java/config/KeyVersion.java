/*
 * Immutable pair of a name and an integer version, both set once.
 */
package config;

public final class KeyVersion
{
    public final String name;
    public final int version;
    
    public KeyVersion(final String name, final int version) {
        this.name = name;
        this.version = version;
    }
}
