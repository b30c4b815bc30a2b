/*
 * Read side of a cache: returns the stored items as a list.
 */
package app.core7;

import java.util.ArrayList;

public interface CacheReader {
    ArrayList getCache();
}
