// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

import java.util.ArrayList;
import java.util.Collection;

/** A batch of Graph API requests, sent together. */
public class x_2 extends ArrayList<v_2> {
    // Callbacks run after the batch's responses.
    public final java.util.List<c_2> e = new java.util.ArrayList<>();

    public x_2(Collection<? extends v_2> requests) {
        super(requests);
    }
}
