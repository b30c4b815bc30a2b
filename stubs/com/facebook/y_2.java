// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

/** A Graph API response. */
public class y_2 {
}
