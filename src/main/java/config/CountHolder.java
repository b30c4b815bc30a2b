/*
 * Immutable wrapper around a single int count, set at construction.
 */
package config;

public final class CountHolder
{
    public final int count;
    
    public CountHolder(final int count) {
        this.count = count;
    }
}
