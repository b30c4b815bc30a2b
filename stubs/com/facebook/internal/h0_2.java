// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.internal;

import org.json.JSONObject;

import com.facebook.k_2;

// Told of the result of the "me" Graph request.
public interface h0_2 {
    void g(JSONObject response);

    void m(k_2 error);
}
