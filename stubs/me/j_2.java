// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package me;

/** Cache keys of data specs. */
public final class j_2 {
    private j_2() {
    }

    /** The default cache key of a uri: the uri string itself. */
    public static String a(String uri) {
        return uri;
    }
}
