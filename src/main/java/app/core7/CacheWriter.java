/*
 * Write side of a cache: persists a list of items handed in.
 */
package app.core7;

import java.util.List;

public interface CacheWriter {
    void saveCache(List items);
}
