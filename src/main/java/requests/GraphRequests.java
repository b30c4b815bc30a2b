package requests;

import org.json.JSONObject;

import com.facebook.v_2;

/**
 * Builds Graph API requests.
 */
public final class GraphRequests {
    private GraphRequests() {
    }

    public static v_2 newPostRequest(Object accessToken, String graphPath, JSONObject graphObject, Object callback) {
        return new v_2(accessToken, graphPath, graphObject, callback);
    }
}
