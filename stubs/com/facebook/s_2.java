// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

/** Told of a Graph API response. */
public interface s_2 {
    void a(y_2 response);
}
