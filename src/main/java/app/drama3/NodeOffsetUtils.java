package app.drama3;

import app.storage.MediaTypes;

/**
 * Posts the SDK's log records, each a JSON body, to an endpoint path of the catalogue API. The
 * answer is not used.
 */
public final class NodeOffsetUtils {
    public static volatile NodeOffsetUtils instance;

    public static NodeOffsetUtils getInstance() {
        if (instance == null) {
            synchronized (NodeOffsetUtils.class) {
                if (instance == null) {
                    instance = new NodeOffsetUtils();
                }
            }
        }
        return instance;
    }

    public void post(String json, String path) {
        String url = ApiEndpoints.getBaseUrl() + path;
        TextRequestBody body = new TextRequestBody(url, json, MediaTypes.parse("application/json; charset=utf-8"));
        new RequestExecutor(body).execute(new NoOpCallback());
    }
}
