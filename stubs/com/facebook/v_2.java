// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

// A Graph API request.
public class v_2 {
    public static final Object j = v_2.class;
}
