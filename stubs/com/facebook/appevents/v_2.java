// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.appevents;

/** The events persisted for an app id. */
public class v_2 {
}
