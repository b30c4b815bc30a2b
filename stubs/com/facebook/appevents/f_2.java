// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.appevents;

/** One app event. */
public class f_2 {
    public final String name;

    public f_2(String name) {
        this.name = name;
    }
}
