// Stand-in for the Google datatransport library (not served here): called members only.
package com.google.android.datatransport;

/** The name of the wire format a transport's events are encoded in. */
public final class Encoding {
    private final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        if (name == null) {
            throw new NullPointerException("Encoding name is null");
        }
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }
}
