package feedbackcore;

import android.content.Context;

import com.welvelix.feedback.model.FeedbackTopicInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Process-wide feedback setup. The application calls init with its feedback callback and the
 * feedback server's base address before any feedback screen opens; the server offers the feedback
 * types at "topics" and takes each feedback at "feedback".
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

    /** serverUrl is the server's base address; a "/" is added where it lacks one. */
    public void init(Object callback, String serverUrl) {
        this.callback = callback;
        this.serverUrl = serverUrl == null || serverUrl.isEmpty() || serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
        this.initialized = true;
    }

    /**
     * Fetches the feedback types from the server into topics; on failure the last known ones stay.
     * Runs on the caller's thread.
     */
    public void loadTopics() {
        if (serverUrl == null || serverUrl.isEmpty()) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl + "topics").openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != 200) {
                return;
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONArray array = new JSONObject(body).getJSONArray("topics");
            ArrayList<FeedbackTopicInfo> loaded = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject topic = array.getJSONObject(i);
                loaded.add(new FeedbackTopicInfo(topic.getString("typeKey"), topic.getString("typeName")));
            }
            synchronized (topics) {
                topics.clear();
                topics.addAll(loaded);
            }
        } catch (IOException | JSONException e) {
            // the last known types stay
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Posts one feedback as JSON; true when the server answered 2xx. Runs on the caller's thread. */
    public boolean submit(JSONObject feedback) {
        if (serverUrl == null || serverUrl.isEmpty()) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl + "feedback").openConnection();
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
