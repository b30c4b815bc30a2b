// Stand-in for the Facebook SDK's "me" request callback (not served here): called members only.
package com.facebook.internal;

import com.facebook.k_2;

import org.json.JSONObject;

/** Hears the answer of a request for the signed-in user: g on success, m on failure. */
public interface h0_2 {
    void g(JSONObject response);

    void m(k_2 error);
}
