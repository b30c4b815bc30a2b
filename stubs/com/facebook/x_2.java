// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

import java.util.ArrayList;
import java.util.Collection;

/** A batch of Graph API requests, sent together. */
public class x_2 extends ArrayList<v_2> {
    public x_2(Collection<? extends v_2> requests) {
        super(requests);
    }
}
