// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package f5;

import datasource.l_2;

/** Builds the cache key of a data spec. */
public interface i_2 {
    String d(l_2 dataSpec);
}
