package feedbackcore;

import android.content.Context;

import com.welvelix.feedback.model.FeedbackTopicInfo;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Process-wide feedback setup. The application calls init with its feedback callback and the
 * feedback server address before any feedback screen opens.
 */
public final class FeedbackController {
    public static volatile FeedbackController instance;
    public final Context context;
    public volatile boolean initialized;
    public Object callback;
    public String serverUrl;
    /** Feedback types offered on the feedback screens, in display order. */
    public final ArrayList<FeedbackTopicInfo> topics = new ArrayList<>();

    public FeedbackController(Context context) {
        this.context = context;
    }

    public static FeedbackController getInstance(Context context) {
        if (instance == null) {
            synchronized (FeedbackController.class) {
                if (instance == null) {
                    instance = new FeedbackController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void init(Object callback, String serverUrl) {
        this.callback = callback;
        this.serverUrl = serverUrl;
        this.initialized = true;
    }

    /** Posts one feedback as JSON; true when the server answered 2xx. Runs on the caller's thread. */
    public boolean submit(JSONObject feedback) {
        if (serverUrl == null) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(feedback.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
