// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

import org.json.JSONObject;

// A Graph API request: its graph path (b_4), the parameters object (c) and extra data (e).
public class v_2 {
    public static final Object j = v_2.class;

    public final String b_4;
    public final JSONObject c;
    public Object e;
    // Who the request is made as, and who is told its response.
    public Object accessToken;
    public Object callback;

    public v_2(String graphPath, JSONObject graphObject) {
        this.b_4 = graphPath;
        this.c = graphObject;
    }

    public v_2(Object accessToken, String graphPath, JSONObject graphObject, Object callback) {
        this(graphPath, graphObject);
        this.accessToken = accessToken;
        this.callback = callback;
    }
}
