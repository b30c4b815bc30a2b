// Stand-in for the Facebook SDK (not served here): called members only.
package y8;

import org.json.JSONObject;

/**
 * A Graph API request. The Graph API can't be reached here, so a request answers with no JSON
 * (b_4 null), which callers treat as no data.
 */
public final class f_2 {
    /** A Graph API response; b_4 is its JSON body, or null. */
    public static final class Response {
        public final JSONObject b_4;

        public Response(JSONObject b_4) {
            this.b_4 = b_4;
        }
    }

    public final String graphPath;
    public final JSONObject parameters;

    private f_2(String graphPath, JSONObject parameters) {
        this.graphPath = graphPath;
        this.parameters = parameters;
    }

    /** A POST request to graphPath with the given parameters. */
    public static f_2 w(Object accessToken, String graphPath, JSONObject parameters, Object callback) {
        return new f_2(graphPath, parameters);
    }

    /** Runs the request and waits for its response. */
    public Response c() {
        return new Response(null);
    }
}
