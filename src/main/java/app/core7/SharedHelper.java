package app.core7;

import app.lifecycle.AppLogger2;
import app.storage.HttpClientHolder;
import app.storage.HttpResponse;
import app.storage.PreparedRequest;

// Shared state of the ranking requests (logger, base URL, HTTP client) and callback state: the app-open load result callback (the ad unit ids tried in order and
// the adapter told of the outcome) and, for caption reading, the outputs the samples go to.
public final class SharedHelper {
    public final boolean fallback;
    public final Object owner;
    public final String[] adUnitIds;
    public final Object adapter;
    public Object[] outputs;

    // Ranking requests: the server base URL comes from the "drama.ranking.base_url" setting, else "catalogue.url".
    public Object primary = new AppLogger2("RankingRequest");
    public Object logger = new AppLogger2("RankingRequest");
    public Object baseUrl = System.getProperty("drama.ranking.base_url",
            System.getProperty("catalogue.url", "http://rankings.example").replaceAll("/$", ""));
    public Object secondary = new HttpClientHolder();

    private static volatile SharedHelper instance;

    public static SharedHelper getInstance() {
        if (instance == null) {
            synchronized (SharedHelper.class) {
                if (instance == null) {
                    instance = new SharedHelper(false, null, null, null);
                }
            }
        }
        return instance;
    }

    // A log line naming the request and the response status.
    public static String describeResponse(PreparedRequest request, HttpResponse response) {
        return "url=" + request.url + ", code=" + response.code + ", message=" + response.message;
    }

    public SharedHelper(boolean fallback, Object owner, String[] adUnitIds, Object adapter) {
        this.fallback = fallback;
        this.owner = owner;
        this.adUnitIds = adUnitIds;
        this.adapter = adapter;
    }

    /** Whether the crash header params still lack the version code. */
    public static boolean needsVersionInfo(java.util.Map<?, ?> params) {
        return params.get("version_code") == null;
    }

    public SharedHelper(Object[] outputs) {
        this(false, null, null, null);
        this.outputs = outputs;
    }
}
